/*
 * Displays the audio files whose stored path contains Download/MusicEditor/AudioReverse as a
 * vertical list, or an empty view when there are none. onCreateView keeps the host activity as
 * context, looks up its views and then calls loadSongs. loadSongs queries MediaStore for matching
 * rows, maps each to a SongListModel and sets a new CreationListAdapter on the list. The adapter's
 * DeleteCallback removes the chosen file and its entry and shows the empty view once the count is
 * zero. onResume reloads only when the static ShareActivity.fileDeleted flag is set.
 */
package app.audio.fragments;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audiolist.CreationListAdapter;
import app.bravevel.listener.ClickHandler;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.activity.ShareActivity;
import com.music.editor.audioeditor.model.SongListModel;
import db.AppConfig;

import java.io.File;
import java.util.ArrayList;

public class AudioReverseFragment extends Fragment {
    public static final int ZERO = 0;

    /**
     * loadSongs points this at a new list each time; the delete callback reads the field at call
     * time, so positions match the newest load.
     */
    public ArrayList<SongListModel> songs = new ArrayList<>();
    /**
     * Null until loadSongs runs; every getItemCount call in this class comes after it.
     */
    public CreationListAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public RelativeLayout createButton;

    public Context context;

    @Override
    public void onResume() {
        super.onResume();

        // fileDeleted is a static shared by all creation lists. Resetting it before the reload
        // means only the first list that sees it refreshes, and later calls skip until it is set
        // again.
        if (ShareActivity.fileDeleted) {
            ShareActivity.fileDeleted = false;
            loadSongs();
            adapter.notifyDataSetChanged();
            // Updates both views, since deleteAt may have hidden the list earlier and a reload
            // with files must show it again.
            emptyView.setVisibility(adapter.getItemCount() == ZERO ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(adapter.getItemCount() == ZERO ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_audio_reverse_creation_fragment, container, false);

        // loadSongs uses context for the content resolver and the adapter, so it is set before
        // that call.
        context = getActivity();
        // Has to be found before loadSongs, which ends by attaching the adapter to this view.
        recyclerView = rootView.findViewById(R.id.creation_audio_reverse_recyclerview);
        createButton = rootView.findViewById(R.id.audioremove_create);
        emptyView = rootView.findViewById(R.id.no_video_found);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        loadSongs();
        // Only the empty view is set at creation; the list keeps its layout visibility.
        emptyView.setVisibility(adapter.getItemCount() == ZERO ? View.VISIBLE : View.GONE);
        createButton.setOnClickListener(new ClickHandler(this));
        return rootView;
    }

    public final void loadSongs() {
        // A new empty list per call, so rows from an earlier load do not linger.
        songs = new ArrayList<>();

        // Reused for every row, each time holding a new SongListModel.
        SongListModel song;

        String SONG_TITLE = MediaStore.Audio.Media.DISPLAY_NAME;
        String SONG_ARTIST = MediaStore.Audio.Media.ARTIST;
        String SONG_DURATION = MediaStore.Audio.Media.DURATION;
        String SONG_PATH = MediaStore.Audio.Media.DATA;

        String[] projection = {MediaStore.Audio.Media._ID, SONG_TITLE, SONG_ARTIST, SONG_DURATION, SONG_PATH};

        // The leading and trailing % make the LIKE selection match this text anywhere in a path,
        // such as one ending in Download/MusicEditor/AudioReverse/d.mp3.
        String MUSIC_DIR = "%Download/MusicEditor/AudioReverse%";
        String[] selectionArgs = {MUSIC_DIR};
        // Highest _ID first, giving descending id order.
        String SORT_ORDER = MediaStore.Audio.Media._ID + " DESC";

        // The pattern fills the ? placeholder as a selection argument rather than being put into
        // the SQL text.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, SONG_PATH + " like?", selectionArgs, SORT_ORDER);
        // An empty result gives false from moveToFirst and a null cursor is skipped, so both leave
        // songs empty.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String title = cursor.getString(cursor.getColumnIndex(SONG_TITLE));
                String artist = cursor.getString(cursor.getColumnIndex(SONG_ARTIST));
                long songDuration = cursor.getLong(cursor.getColumnIndex(SONG_DURATION));
                String songUri = cursor.getString(cursor.getColumnIndex(SONG_PATH));

                song = new SongListModel();
                song.setAudio_title(title);
                song.setAudio_artist(artist);
                song.setAudio_duration(songDuration);
                // DATA holds a file path; Uri.parse keeps it as text, so deleteAt can rebuild a
                // File from it with String.valueOf.
                song.setAudioUri(Uri.parse(songUri));
                songs.add(song);

            } while (cursor.moveToNext());
        }


        // Closing after the loop also releases an empty, non-null cursor.
        if (cursor != null) {
            cursor.close();
        }

        // Create the recycler view adapter
        adapter = new CreationListAdapter(context, songs, this, new CreationListAdapter.DeleteCallback() {
            @Override
            public void deleteAt(int position) {
                // Builds a File from the stored path text, deletes it through AppConfig, then
                // removes the matching entry before the refresh.
                File file = new File(String.valueOf(songs.get(position).getAudioUri()));
                AppConfig.deleteFile(context, file);
                songs.remove(position);
                adapter.notifyDataSetChanged();
                // Only the change to empty is handled; the list comes back only when onResume
                // reloads.
                if (adapter.getItemCount() == ZERO) {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        // A new adapter is attached on each call, replacing the previous one.
        recyclerView.setAdapter(adapter);
    }
}

/*
 * Presents the audio files whose stored path contains Download/MusicEditor/AudioMute in a vertical
 * list, with an empty view when none match. onCreateView keeps the host activity as context, finds
 * the list, button and empty view, then calls loadSongs. loadSongs reads matching rows from
 * MediaStore into SongListModel entries and attaches a new CreationListAdapter built over them.
 * The adapter's DeleteCallback deletes a file, removes its entry and shows the empty view at zero
 * rows. onResume reloads only when the static ShareActivity.fileDeleted flag is set.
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
import app.callbacks.ActionClickListener;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.activity.ShareActivity;
import com.music.editor.audioeditor.model.SongListModel;
import db.AppConfig;

import java.io.File;
import java.util.ArrayList;

public class AudioRemoverFragment extends Fragment {
    public static final int ZERO = 0;

    /**
     * Each loadSongs call swaps in a new list; the delete callback reads this field when it fires,
     * so it always sees the list from the most recent load.
     */
    public ArrayList<SongListModel> songs = new ArrayList<>();
    /**
     * Null before the first loadSongs, so that call must precede any use of getItemCount.
     */
    public CreationListAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public RelativeLayout createButton;

    public Context context;

    @Override
    public void onResume() {
        super.onResume();
        // fileDeleted is static and checked by every creation list. Clearing it before the reload
        // means one list refreshes per setting of the flag, and later calls skip.
        if (ShareActivity.fileDeleted) {
            ShareActivity.fileDeleted = false;
            loadSongs();
            adapter.notifyDataSetChanged();
            // Both views are updated because a previous deleteAt may have hidden the list, which
            // must reappear if the reload finds files.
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
        View rootView = inflater.inflate(R.layout.fragment_audio_remover_creration_fragment, container, false);

        // Assigned before loadSongs, which uses context for the content resolver query and for the
        // adapter.
        context = getActivity();
        // Must be found before loadSongs, since loadSongs finishes by setting the adapter on this
        // view.
        recyclerView = rootView.findViewById(R.id.creation_audio_remover_recyclerview);
        createButton = rootView.findViewById(R.id.audioremove_create);
        emptyView = rootView.findViewById(R.id.no_video_found);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        loadSongs();
        // Only the empty view changes here; the list's visibility comes from the layout.
        emptyView.setVisibility(adapter.getItemCount() == ZERO ? View.VISIBLE : View.GONE);
        createButton.setOnClickListener(new ActionClickListener(this));
        return rootView;
    }

    public final void loadSongs() {
        // Starts from a new empty list, so results from an earlier load are dropped.
        songs = new ArrayList<>();

        SongListModel song;
        // The surrounding % let the LIKE below match this text anywhere in a path, for example a
        // path ending in Download/MusicEditor/AudioMute/c.mp3.
        String MUSIC_DIR = "%Download/MusicEditor/AudioMute%";

        String SONG_TITLE = MediaStore.Audio.Media.DISPLAY_NAME;
        String SONG_ARTIST = MediaStore.Audio.Media.ARTIST;
        String SONG_DURATION = MediaStore.Audio.Media.DURATION;
        String SONG_PATH = MediaStore.Audio.Media.DATA;

        String[] projection = {MediaStore.Audio.Media._ID, SONG_TITLE, SONG_ARTIST, SONG_DURATION, SONG_PATH};
        String[] selectionArgs = {MUSIC_DIR};
        // The pattern is bound to the ? placeholder, and results are ordered from the highest _ID
        // down.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, SONG_PATH + " like?", selectionArgs, MediaStore.Audio.Media._ID + " DESC");
        // An empty result makes moveToFirst false and a null cursor fails the first test, so
        // either way no entries are added.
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
                // DATA is a file path; Uri.parse keeps the text unchanged, which lets deleteAt
                // recover a File with String.valueOf.
                song.setAudioUri(Uri.parse(songUri));
                songs.add(song);

            } while (cursor.moveToNext());
        }


        // Closing after the loop means an empty but non-null cursor is also released.
        if (cursor != null) {
            cursor.close();
        }

        // Create the recycler view adapter
        adapter = new CreationListAdapter(context, songs,this, new CreationListAdapter.DeleteCallback() {
            @Override
            public void deleteAt(int position) {
                // Recreates the File from the stored path text and deletes it through AppConfig
                // before removing the entry at the same position.
                File file = new File(String.valueOf(songs.get(position).getAudioUri()));
                AppConfig.deleteFile(context, file);
                songs.remove(position);
                adapter.notifyDataSetChanged();
                // Only the change to empty is handled; the list is shown again only after onResume
                // reloads.
                if (adapter.getItemCount() == ZERO) {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Replaces any adapter set by an earlier load, since a new one is built on each call.
        recyclerView.setAdapter(adapter);
    }
}

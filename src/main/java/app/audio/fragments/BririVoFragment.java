/*
 * Lists the audio files whose stored path contains Download/MusicEditor/AudioMotion in a vertical
 * list, with an empty view when none are found. onCreateView keeps the host activity as context,
 * finds the list, empty view and button, then calls loadSongs. loadSongs reads matching MediaStore
 * rows into SongListModel entries and attaches a new CreationListAdapter over them. Deleting
 * through the adapter's DeleteCallback removes the file and its entry and shows the empty view at
 * zero rows. onResume reloads only when the static ShareActivity.fileDeleted flag is set.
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
import app.callbacks.ClickActionHandler;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.activity.ShareActivity;
import com.music.editor.audioeditor.model.SongListModel;
import db.AppConfig;

import java.io.File;
import java.util.ArrayList;

public class BririVoFragment extends Fragment {
    public static final int ZERO = 0;

    /**
     * Swapped for a new list by each loadSongs call; the delete callback reads this field when it
     * runs, so it indexes the latest list.
     */
    public ArrayList<SongListModel> songs = new ArrayList<>();
    /**
     * Null before the first loadSongs call, which must therefore come before any getItemCount.
     */
    public CreationListAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public RelativeLayout createButton;

    public Context context;

    @Override
    public void onResume() {
        super.onResume();

        // fileDeleted is static and read by every creation list. It is cleared before reloading, so
        // only the first list to see it refreshes, and later calls do nothing until it is set
        // again.
        if (ShareActivity.fileDeleted) {
            ShareActivity.fileDeleted = false;
            loadSongs();
            adapter.notifyDataSetChanged();
            // Sets both views, because deleteAt may already have hidden the list and a reload that
            // finds files needs to show it.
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
        View rootView = inflater.inflate(R.layout.fragment_audio_motion_creation_fragment, container, false);

        // loadSongs uses context for the query and the adapter, so it is assigned first.
        context = getActivity();
        // Must be found before loadSongs, which attaches the adapter to this view at its end.
        recyclerView = rootView.findViewById(R.id.creation_audio_motion_recyclerview);
        emptyView = rootView.findViewById(R.id.no_video_found);
        createButton = rootView.findViewById(R.id.motion_create_btn);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        loadSongs();

        // Only the empty view is switched on creation; the list keeps the visibility set in the
        // layout.
        emptyView.setVisibility(adapter.getItemCount() == ZERO ? View.VISIBLE : View.GONE);
        createButton.setOnClickListener(new ClickActionHandler(this));
        return rootView;
    }

    public final void loadSongs() {
        // Starts over with a new empty list, so earlier rows are not kept.
        songs = new ArrayList<>();

        // One reference reused for each row, each time pointing at a new SongListModel.
        SongListModel song;
        // With % on each side, the LIKE below matches any path containing this text, for example
        // one ending in Download/MusicEditor/AudioMotion/e.mp3.
        String MUSIC_DIR = "%Download/MusicEditor/AudioMotion%";
        String SONG_TITLE = MediaStore.Audio.Media.DISPLAY_NAME;
        String SONG_ARTIST = MediaStore.Audio.Media.ARTIST;
        String SONG_DURATION = MediaStore.Audio.Media.DURATION;
        String SONG_PATH = MediaStore.Audio.Media.DATA;

        String[] projection = {MediaStore.Audio.Media._ID, SONG_TITLE, SONG_ARTIST, SONG_DURATION, SONG_PATH};
        String[] selectionArgs = {MUSIC_DIR};

        // The pattern is bound to the ? placeholder, and rows are sorted from the highest _ID
        // down.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, SONG_PATH + " like?", selectionArgs, MediaStore.Audio.Media._ID + " DESC");
        // If the result is empty moveToFirst returns false, and a null cursor fails the first
        // check, so no entries are added in either case.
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
                // DATA is a file path; Uri.parse keeps its text, and deleteAt turns it back into a
                // File via String.valueOf.
                song.setAudioUri(Uri.parse(songUri));
                songs.add(song);

            } while (cursor.moveToNext());
        }


        // Closed after the loop, so an empty but non-null cursor is released too.
        if (cursor != null) {
            cursor.close();
        }

        // Create the recycler view adapter
        adapter = new CreationListAdapter(context, songs, this, new CreationListAdapter.DeleteCallback() {
            @Override
            public void deleteAt(int position) {
                // Recreates the File from the stored path text, deletes it through AppConfig, then
                // removes the entry at that position before refreshing.
                File file = new File(String.valueOf(songs.get(position).getAudioUri()));
                AppConfig.deleteFile(context, file);
                songs.remove(position);
                adapter.notifyDataSetChanged();
                // Only the change to empty is handled; the list is shown again only after a reload
                // in onResume.
                if (adapter.getItemCount() == ZERO) {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Each call attaches a new adapter, replacing any earlier one.
        recyclerView.setAdapter(adapter);
    }
}

/*
 * Shows the audio files whose stored path contains Download/MusicEditor/AudioMix as a vertical
 * list, or an empty view when the query finds none. onCreateView stores the host activity as
 * context, looks up the views and then calls loadSongs. loadSongs asks MediaStore for matching
 * rows, turns each into a SongListModel and sets a new CreationListAdapter on the list. Row
 * deletion runs through the adapter's DeleteCallback, which deletes the file, removes the entry
 * and shows the empty view when the count reaches zero. onResume reloads only while the static
 * ShareActivity.fileDeleted flag is set.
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

public class AudioMixFragment extends Fragment {
    public static final int ZERO = 0;

    /**
     * loadSongs assigns a fresh list here each time, and the delete callback reads the field at
     * call time, so positions refer to the latest load.
     */
    public ArrayList<SongListModel> songs = new ArrayList<>();
    /**
     * Stays null until loadSongs has run at least once; every getItemCount call in this class
     * comes after one.
     */
    public CreationListAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public RelativeLayout createButton;

    public Context context;

    @Override
    public void onResume() {
        super.onResume();

        // fileDeleted is static and shared by all five creation lists. Clearing it before the
        // reload means only the first list to see it reloads, and later calls skip until it is set
        // again.
        if (ShareActivity.fileDeleted) {
            ShareActivity.fileDeleted = false;
            loadSongs();
            adapter.notifyDataSetChanged();
            // Sets both views, since deleteAt may have hidden the list and a reload that finds
            // files must make it visible again.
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
        View rootView = inflater.inflate(R.layout.fragment_audio_mix_creation_fragment, container, false);

        recyclerView = rootView.findViewById(R.id.creation_convert_recyclerview);
        // context is needed by loadSongs for the content resolver and the adapter, so it has to be
        // assigned before that call.
        context = getActivity();
        // recyclerView has to be found before loadSongs, which ends by setting the adapter on it.
        recyclerView = rootView.findViewById(R.id.creation_mix_recyclerview);
        emptyView = rootView.findViewById(R.id.no_video_found);
        createButton = rootView.findViewById(R.id.mix_audio_createbtn);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        loadSongs();
        // At creation only the empty view is switched; the list keeps its visibility from the
        // layout.
        emptyView.setVisibility(adapter.getItemCount() == ZERO ? View.VISIBLE : View.GONE);
        createButton.setOnClickListener(new ClickHandler(this));
        return rootView;
    }

    public final void loadSongs() {
        // A new empty list each time, so an earlier load's rows never remain.
        songs = new ArrayList<>();
        // Declared outside the loop and given a new SongListModel for every row.
        SongListModel song;
        // With % at both ends, the LIKE selection matches any path that contains this text
        // anywhere, such as one ending in Download/MusicEditor/AudioMix/b.mp3.
        String MUSIC_DIR = "%Download/MusicEditor/AudioMix%";
        String SONG_TITLE = MediaStore.Audio.Media.DISPLAY_NAME;
        String SONG_ARTIST = MediaStore.Audio.Media.ARTIST;
        String SONG_DURATION = MediaStore.Audio.Media.DURATION;
        String SONG_PATH = MediaStore.Audio.Media.DATA;
        String[] projection = {MediaStore.Audio.Media._ID, SONG_TITLE, SONG_ARTIST, SONG_DURATION, SONG_PATH};
        String[] selectionArgs = {MUSIC_DIR};
        // The pattern fills the ? placeholder, and rows come back sorted by _ID from highest to
        // lowest.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, SONG_PATH + " like?", selectionArgs, MediaStore.Audio.Media._ID + " DESC");
        // For an empty result moveToFirst is false, and a null cursor is skipped too, so both
        // cases give the adapter an empty list.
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
                // The DATA column is a file path; Uri.parse keeps the text, and deleteAt rebuilds
                // a File from it with String.valueOf.
                song.setAudioUri(Uri.parse(songUri));
                songs.add(song);

            } while (cursor.moveToNext());
        }


        // Closing after the loop releases an empty but non-null cursor as well.
        if (cursor != null) {
            cursor.close();
        }

        // Create the recycler view adapter
        adapter = new CreationListAdapter(context, songs, this, new CreationListAdapter.DeleteCallback() {
            @Override
            public void deleteAt(int position) {
                // Turns the stored path text back into a File, deletes it through AppConfig and
                // then removes the entry at that position before the refresh.
                File file = new File(String.valueOf(songs.get(position).getAudioUri()));
                AppConfig.deleteFile(context, file);
                songs.remove(position);
                adapter.notifyDataSetChanged();
                // Handles only the change to empty; showing the list again is left to the reload
                // in onResume.
                if (adapter.getItemCount() == ZERO) {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        // A new adapter is attached on every call, replacing the previous one.
        recyclerView.setAdapter(adapter);
    }
}

/*
 * Builds one creation list per subclass. onCreateView inflates the subclass layout, finds its
 * views and calls loadSongs, which queries MediaStore, fills songs and installs a new
 * CreationListAdapter whose delete callback removes both the file and the row. onResume repeats
 * the load only when ShareActivity.fileDeleted is raised. The context, songs, adapter and view
 * fields are shared between these steps, so onCreateView must run before loadSongs or onResume use
 * them.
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
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.activity.ShareActivity;
import com.music.editor.audioeditor.model.SongListModel;
import db.AppConfig;

import java.io.File;
import java.util.ArrayList;

/**
 * The creation list of one feature, on the template of AudioCompressFragment: the audio files that
 * MediaStore indexes under Download/MusicEditor/<folder>, newest first, each row deletable, and a
 * button that starts a new creation. Subclasses give the layout, the ids, the folder and the
 * button's listener.
 */
public abstract class CreationListFragment extends Fragment {
    /**
     * Used as the empty count: an item count equal to it shows the empty view in place of the
     * list.
     */
    public static final int DEFAULT_INDEX = 0;

    public final int layoutId;
    public final int recyclerViewId;
    public final int createButtonId;
    public final String folder;

    /**
     * loadSongs assigns a fresh list here rather than clearing the old one, and the delete
     * callback reads this field, so it acts on the list the current adapter was built with.
     */
    public ArrayList<SongListModel> songs = new ArrayList<>();
    public CreationListAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public RelativeLayout createButton;

    public Context context;

    public CreationListFragment(int layoutId, int recyclerViewId, int createButtonId, String folder) {
        this.layoutId = layoutId;
        this.recyclerViewId = recyclerViewId;
        this.createButtonId = createButtonId;
        this.folder = folder;
    }

    /** The create button's listener, built for the concrete fragment. */
    public abstract View.OnClickListener createListener();

    @Override
    public void onResume() {
        super.onResume();

        // The same static flag as the other creation lists: the first list to see it reloads.
        if (ShareActivity.fileDeleted) {
            ShareActivity.fileDeleted = false;
            loadSongs();
            // loadSongs has already set a new adapter on the recycler view, so this notifies the
            // fresh adapter rather than the one shown before.
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(adapter.getItemCount() == DEFAULT_INDEX ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(adapter.getItemCount() == DEFAULT_INDEX ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(layoutId, container, false);

        context = getActivity();
        recyclerView = rootView.findViewById(recyclerViewId);
        emptyView = rootView.findViewById(R.id.no_video_found);
        createButton = rootView.findViewById(createButtonId);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        // Must run after context and recyclerView are assigned above, since the query and
        // setAdapter use them, and before the next line, which reads the adapter loadSongs
        // creates.
        loadSongs();
        emptyView.setVisibility(adapter.getItemCount() == DEFAULT_INDEX ? View.VISIBLE : View.GONE);
        createButton.setOnClickListener(createListener());
        return rootView;
    }

    /** Swaps both the list and the adapter, so the delete callback reads the list it shows. */
    public final void loadSongs() {
        songs = new ArrayList<>();

        // The leading and trailing % match any DATA path that contains the segment, e.g. folder
        // AudioTrim gives %Download/MusicEditor/AudioTrim%.
        String MUSIC_DIR = "%Download/MusicEditor/" + folder + "%";
        String SONG_TITLE = MediaStore.Audio.Media.DISPLAY_NAME;
        String SONG_ARTIST = MediaStore.Audio.Media.ARTIST;
        String SONG_DURATION = MediaStore.Audio.Media.DURATION;
        String SONG_PATH = MediaStore.Audio.Media.DATA;
        String[] projection = {MediaStore.Audio.Media._ID, SONG_TITLE, SONG_ARTIST, SONG_DURATION, SONG_PATH};

        // Sorting by _ID descending puts the most recently added rows first. A null cursor is
        // skipped, which leaves an empty list and an adapter with no items.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                SONG_PATH + " like?", new String[]{MUSIC_DIR}, MediaStore.Audio.Media._ID + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SongListModel song = new SongListModel();
                song.setAudio_title(cursor.getString(cursor.getColumnIndex(SONG_TITLE)));
                song.setAudio_artist(cursor.getString(cursor.getColumnIndex(SONG_ARTIST)));
                song.setAudio_duration(cursor.getLong(cursor.getColumnIndex(SONG_DURATION)));
                // DATA is a file path; deleteAt turns the Uri's text back into a File.
                song.setAudioUri(Uri.parse(cursor.getString(cursor.getColumnIndex(SONG_PATH))));
                songs.add(song);
            }
            cursor.close();
        }

        // The callback reads the songs and adapter fields when it runs, not copies taken now, so a
        // later loadSongs points it at the new list.
        adapter = new CreationListAdapter(context, songs, this, new CreationListAdapter.DeleteCallback() {
            @Override
            public void deleteAt(int position) {
                // The file is deleted before the row is removed, because its path is read from the
                // entry at this position.
                AppConfig.deleteFile(context, new File(String.valueOf(songs.get(position).getAudioUri())));
                songs.remove(position);
                adapter.notifyDataSetChanged();
                // While rows remain, visibility is left as it is; only emptying the list swaps the
                // recycler view for the empty view.
                if (adapter.getItemCount() == DEFAULT_INDEX) {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }
}

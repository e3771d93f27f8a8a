/*
 * Builds a checkable list from SongListActivity.loadSongs and routes row taps back to this
 * activity through the adapter's clickListener. Each tap keeps the static selectedPaths in step
 * with that song's selected flag. The next and back buttons are wired to outside click handlers.
 */
package com.music.editor.audioeditor.music_gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.model.SongListModel;

import java.util.ArrayList;

import app.audiolist.MergeListAdapter;
import app.bravevel.listener.ClickHandler;
import app.callbacks.ClickActionHandler;

import db.ItemClickListener;

/**
 * An Activity despite its name: lists the audio files with a check box each for merge ("edit_type"
 * merge) or mix ("edit_type" mix). The checked paths, in the order they were checked, are handed on
 * through the static selectedPaths.
 */
public class MergeSongListFragment extends AppCompatActivity implements ItemClickListener {
    /**
     * Static so it outlives this screen; each onCreate replaces it with an empty list.
     */
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    public String editType;
    public ArrayList<SongListModel> songs;
    public RecyclerView songRecycler;
    public MergeListAdapter songAdapter;
    public ImageView backButton;
    public TextView nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_song_list);
        editType = getIntent().getStringExtra("edit_type");
        songRecycler = findViewById(R.id.merge_song_recycler);
        backButton = findViewById(R.id.back_merge_song_list);
        nextButton = findViewById(R.id.merge_song_next);

        // Cleared here because the freshly loaded songs all start unchecked, and a path left over
        // from an earlier visit would have no checked row to match it.
        selectedPaths = new ArrayList<>();
        songs = SongListActivity.loadSongs(this);
        songRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        songAdapter = new MergeListAdapter(this, songs);
        songAdapter.clickListener = this;
        songRecycler.setAdapter(songAdapter);
        nextButton.setOnClickListener(new ClickHandler(this));
        backButton.setOnClickListener(new ClickActionHandler(this));
    }

    // A row tap checks or unchecks the song
    @Override
    public void onItemClick(int position, View view) {
        // The path text is the Uri string that loadSongs built from the file path. Adding on check
        // and removing on uncheck keeps the list in tap order: checking rows 3, 1 and 5 stores
        // their paths in that order, and then unchecking row 1 leaves 3 and 5.
        SongListModel song = songs.get(position);
        String path = String.valueOf(song.getAudioUri());
        song.setSelected(!song.isSelected());
        if (song.isSelected()) {
            selectedPaths.add(path);
        } else {
            selectedPaths.remove(path);
        }
        // Redraws every row so the changed check box shows.
        songAdapter.notifyDataSetChanged();
    }
}

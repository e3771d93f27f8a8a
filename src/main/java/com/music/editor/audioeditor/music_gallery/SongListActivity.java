package com.music.editor.audioeditor.music_gallery;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.model.SongListModel;

import java.io.File;
import java.util.ArrayList;

import app.action.DispatchCallback;
import app.action.WindowColor;
import app.audiolist.AudioListAdapter;
import app.callbacks.ActionClickListener;

/**
 * Lists the device's audio files for the editor named by the "edit_type" extra. A tapped row opens
 * that editor with its position as "pos"; the editors read the song back from the static songs list.
 * For "reverse" the row opens a naming dialog and the job runs from here.
 */
public class SongListActivity extends AppCompatActivity {
    public static ArrayList<SongListModel> songs = new ArrayList<>();
    public String editType;
    public RecyclerView songRecycler;
    public AudioListAdapter songAdapter;
    public ImageView backButton;

    // The reverse naming dialog, filled by DispatchCallback
    public Dialog dialog;
    public ImageView cancelBtn, okBtn;
    public EditText reverseNameEdit;

    // The reverse job
    public long durationMs;
    public String outputPath;
    public Dialog processDialog;
    public RelativeLayout cancelButton;
    public TextView progressName, progressPercent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_list);
        editType = getIntent().getStringExtra("edit_type");
        songRecycler = findViewById(R.id.song_list_recycler);
        backButton = findViewById(R.id.back_song_list);

        songs = loadSongs(this);
        songRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        songAdapter = new AudioListAdapter(this, songs);
        songAdapter.clickListener = new DispatchCallback(this);
        songRecycler.setAdapter(songAdapter);
        backButton.setOnClickListener(new ActionClickListener(this));

        processDialog = new Dialog(this);
        WindowColor.setWindowBackgroundColor(Color.TRANSPARENT, processDialog.getWindow());
        processDialog.setContentView(R.layout.process_command);
        cancelButton = processDialog.findViewById(R.id.cancel_ffmpeg_process);
        progressName = processDialog.findViewById(R.id.progress_name);
        progressPercent = processDialog.findViewById(R.id.progress_percent);
        cancelButton.setOnClickListener(view -> {
            FFmpeg.cancel();
            new File(outputPath).delete();
        });
    }

    // The audio files the media store knows, newest first
    public static ArrayList<SongListModel> loadSongs(Context context) {
        ArrayList<SongListModel> songs = new ArrayList<>();
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Audio.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return songs;
        }
        while (cursor.moveToNext()) {
            SongListModel song = new SongListModel();
            song.setAudio_title(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
            song.setAudio_artist(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)));
            song.setAudio_duration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
            // The Uri keeps the file path as its text; the editors turn it back into a path.
            song.setAudioUri(Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))));
            songs.add(song);
        }
        cursor.close();
        return songs;
    }
}

/*
 * Loads the media store's videos into the static videoList in onCreate and shows them through an
 * inline BaseAdapter that reads that same list. A tap starts VideoToMp3Activity with the tapped
 * position. Because that screen looks the video up by index, the list must not change between the
 * tap and the lookup. Each time this screen is created, onCreate swaps in a newly loaded list.
 */
package com.music.editor.audioeditor.music_gallery;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.model.VideoListModel;
import com.music.editor.audioeditor.videotomp3.VideoToMp3Activity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.callbacks.ActionClickListener;

/**
 * Lists the device's video files. A tapped row opens VideoToMp3Activity with its position as
 * "pos"; that screen reads the video back from the static videoList.
 */
public class VideoToMp3VideoListFragment extends AppCompatActivity {
    public static ArrayList<VideoListModel> videoList = new ArrayList<>();
    public ListView videoListView;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        videoListView = findViewById(R.id.video_list);
        backButton = findViewById(R.id.back_video_list);

        videoList = loadVideos();
        videoListView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return videoList.size();
            }

            @Override
            public Object getItem(int position) {
                return videoList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The row id is just the position, since the models carry no id of their own.
                return position;
            }

            @Override
            public View getView(int position, View row, ViewGroup parent) {
                // A recycled row is reused as it is, and only its title and duration text are
                // overwritten below, so every field that varies between rows has to be set here.
                if (row == null) {
                    row = getLayoutInflater().inflate(R.layout.video_list_item, parent, false);
                }
                VideoListModel video = videoList.get(position);
                // The duration is truncated to whole seconds and shown as minutes:seconds. For
                // example, 125500 ms gives 125 s, shown as 02:05. Minutes are not capped at 59, so
                // 3725 s shows as 62:05.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(video.getVideoDuration());
                ((TextView) row.findViewById(R.id.video_item_title)).setText(video.getVideoTitle());
                ((TextView) row.findViewById(R.id.video_item_duration)).setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                return row;
            }
        });
        videoListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, VideoToMp3Activity.class);
            // This position indexes videoList directly, and getItemId returns the same value.
            intent.putExtra("pos", position);
            startActivity(intent);
        });
        backButton.setOnClickListener(new ActionClickListener(this));
    }

    // The video files the media store knows, newest first
    public ArrayList<VideoListModel> loadVideos() {
        ArrayList<VideoListModel> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DURATION};
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor yields an empty list instead of an error, so the screen just shows no
        // rows.
        if (cursor == null) {
            return videos;
        }
        while (cursor.moveToNext()) {
            VideoListModel video = new VideoListModel();
            // getColumnIndexOrThrow throws only for a column absent from the projection, and all
            // three columns read here are in it.
            video.setVideoTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)));
            video.setVideoDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
            // The Uri keeps the file path as its text; the video screen turns it back into a path.
            video.setVideoUri(Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))));
            videos.add(video);
        }
        cursor.close();
        return videos;
    }
}

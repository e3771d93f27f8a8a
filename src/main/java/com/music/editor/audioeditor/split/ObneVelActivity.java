/*
 * Plays one song from SongListActivity.songs, chosen by the "pos" intent extra, and lets the user
 * pick a single split point on a one-thumb seek bar. onCreate creates the static MediaPlayer,
 * fills the title and time labels, and builds a progress dialog whose cancel area stops FFmpeg and
 * deletes both output files. The play, back and start buttons are handled by listener classes that
 * receive this activity. When the player reports it is prepared, a handler from SeekBarUtils
 * drives the progress bar through PlaybackProgressUpdater. onBackPressed releases the player and
 * sets isLeaving so onPause leaves it alone.
 */
package com.music.editor.audioeditor.split;

import obnevel.PlaybackProgressUpdater;
import obnevel.PlayerClickListener;

import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.music_gallery.SongListActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.action.WindowColor;
import app.bravevel.listener.ClickHandler;
import app.callbacks.ActionClickListener;
import app.callbacks.ClickActionHandler;
import app.callbacks.SeekBarUtils;

import bririvo.TextViewUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import db.AppConfig;

public class ObneVelActivity extends AppCompatActivity {

    public TextView titleText, startTimeText, endTimeText, splitText, positionText;
    public ImageView backButton, playPauseButton;
    public SeekBar progressSeekbar;

    public CrystalSeekbar rangeSeekbar;
    public RelativeLayout startLayout, visualizerLayout;
    public int songPosition;
    public LinearLayout detailLayout;
    public CircleLineVisualizer visualizer;
    /**
     * Static and shared across instances; onCreate releases any earlier player before replacing
     * it.
     */
    public static MediaPlayer mediaPlayer;

    /**
     * splitOutputPath and segmentOutputPath are the two files the cancel action deletes; quotedUri
     * holds the song URI wrapped in single quotes.
     */
    public String splitCommand, splitOutputPath, segmentOutputPath, quotedUri, segmentCommand;

    public Dialog processDialog;
    public RelativeLayout cancelLayout;
    public TextView progressPercentText, splitNameText, progressNameText;
    /**
     * Split point in milliseconds, taken from the seek bar thumb.
     */
    public long seekPosition;
    public int playbackPosition;

    /**
     * duration holds the song length in milliseconds, copied in onCreate.
     */
    public long duration, splitSeconds, durationSeconds;

    /**
     * Set only in onBackPressed once the player is released, so onPause never calls isPlaying on a
     * released player, which would throw IllegalStateException.
     */
    public boolean isLeaving = false;

    @Override
    public void onBackPressed() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        isLeaving = true;        // Marks an intentional exit
        getOnBackPressedDispatcher().onBackPressed();
        AppConfig.backPressCount++;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_split);

        titleText = findViewById(R.id.audio_title_split);
        startTimeText = findViewById(R.id.audio_start_split);
        endTimeText = findViewById(R.id.audio_end_split);
        splitText = findViewById(R.id.audio_split);
        progressSeekbar = findViewById(R.id.split_music_seekbar);
        rangeSeekbar = findViewById(R.id.audio_split_seekbar);
        backButton = findViewById(R.id.back_split);
        startLayout = findViewById(R.id.audio_start_split_btn);
        visualizerLayout = findViewById(R.id.split_audio_virsualizer);
        detailLayout = findViewById(R.id.split_audio_detail);
        playPauseButton = findViewById(R.id.audio_play_pause_split);
        visualizer = findViewById(R.id.split_blast);
        positionText = findViewById(R.id.split_media_player_position);

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        songPosition = getIntent().getIntExtra("pos", 0);
        try {
            mediaPlayer.setDataSource(String.valueOf(SongListActivity.songs.get(songPosition).getAudioUri()));
            // Synchronous prepare, so start() can follow directly; on IOException playback is
            // skipped but the labels and listeners are still set up.
            mediaPlayer.prepare();
            mediaPlayer.start();

            playPauseButton.setImageResource(R.drawable.pause_btn);
            progressSeekbar.setProgress(mediaPlayer.getCurrentPosition());

            int audioSessionId = mediaPlayer.getAudioSessionId();
            // The visualizer is attached only when a usable session id is reported.
            if (audioSessionId != -1) {
                visualizer.setAudioSessionId(audioSessionId);
            }
        } catch (IOException e) {
            e.printStackTrace();
            e.getMessage();
        }

        titleText.setText(SongListActivity.songs.get(songPosition).getAudio_title());
        titleText.setSelected(true);

        rangeSeekbar.setMinValue(0.0F);
        // Bar spans 0 to the song duration in milliseconds, so its value is a position in the
        // track.
        rangeSeekbar.setMaxValue(SongListActivity.songs.get(songPosition).getAudio_duration());
        quotedUri = "'" + SongListActivity.songs.get(songPosition).getAudioUri() + "'";
        startTimeText.setText("00:00");
        endTimeText.setText(formatDuration((int) SongListActivity.songs.get(songPosition).getAudio_duration()));
        duration = SongListActivity.songs.get(songPosition).getAudio_duration();

        processDialog = new Dialog(this);
        WindowColor.setWindowBackgroundColor(Color.TRANSPARENT, processDialog.getWindow());
        processDialog.setContentView(R.layout.process_dialog_split);
        cancelLayout = processDialog.findViewById(R.id.cancel_ffmpeg_process);
        progressNameText = processDialog.findViewById(R.id.progress_name);
        splitNameText = processDialog.findViewById(R.id.split_name);
        progressPercentText = processDialog.findViewById(R.id.progress_percent);

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the FFmpeg job and deletes both outputs when either one exists; the toast
                // and the dialog dismissal happen only in that case.
                FFmpeg.cancel();
                File splitFile = new File(splitOutputPath);
                File segmentFile = new File(segmentOutputPath);
                if (splitFile.exists() || segmentFile.exists()) {
                    splitFile.delete();
                    segmentFile.delete();
                    Toast.makeText(ObneVelActivity.this, "Process Cancel.", Toast.LENGTH_SHORT).show();
                    if (processDialog != null && processDialog.isShowing()) {
                        processDialog.dismiss();
                    }
                }
            }
        });

        playPauseButton.setOnClickListener(new ClickActionHandler(this));
        visualizerLayout.setOnClickListener(PlayerClickListener.INSTANCE);
        detailLayout.setOnClickListener(PlayerClickListener.INSTANCE);
        backButton.setOnClickListener(new ActionClickListener(this));
        startLayout.setOnClickListener(new ClickHandler(this));

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Records the start position and starts the progress updater one second later, on
                // a handler built for progressSeekbar and the player's duration.
                playbackPosition = mediaPlayer.getCurrentPosition();
                int length = mediaPlayer.getDuration();
                Handler handler = SeekBarUtils.createSeekHandler(progressSeekbar, length);
                handler.postDelayed(new PlaybackProgressUpdater(ObneVelActivity.this, handler), 1000);
            }
        });

        rangeSeekbar.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {
            @Override
            public void valueChanged(Number number) {
                // Truncates the thumb value to whole milliseconds and shows it as the chosen split
                // time.
                seekPosition = number.intValue();
                SongListActivity.songs.get(songPosition).getAudio_duration();
                splitText.setText(formatDuration(seekPosition));
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();

        if (!isLeaving) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPauseButton.setImageResource(R.drawable.play_btn);
            }
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, padding values below 10 with a zero and
     * omitting hours when zero; days are dropped. Example: 4000000 gives 1 h, 6 min, 40 s, so
     * "01:06:40"; 45000 gives "00:45"; negatives return "0".
     */
    public String formatDuration(long milliseconds) {
        if (milliseconds < 0) {
            return "0";
        } else {
            long days = TimeUnit.MILLISECONDS.toDays(milliseconds);
            milliseconds -= TimeUnit.DAYS.toMillis(days);

            long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
            milliseconds -= TimeUnit.HOURS.toMillis(hours);

            long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
            milliseconds -= TimeUnit.MINUTES.toMillis(minutes);

            long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds);

            String h = hours < 10 ? "0" + hours : "";
            String m = minutes < 10 ? "0" + minutes : "";
            String s = seconds < 10 ? "0" + seconds : "";

            if (h.equals("")) {
                h = String.valueOf(hours);
            }

            return (hours > 0 ? h + ":" : "") + (m.equals("") ? String.valueOf(minutes) : m) + ":" + (s.equals("") ? String.valueOf(seconds) : s);
        }
    }

    /**
     * Fills the dialog's progress-name and split-name labels, and passes the percent with an empty
     * second part to TextViewUtils.setJoinedText for the percent label.
     */
    public void showProgress(String percent, String splitName, String progressName) {
        progressNameText.setText(progressName);
        splitNameText.setText(splitName);
        TextViewUtils.setJoinedText(percent, "", progressPercentText);
    }

}

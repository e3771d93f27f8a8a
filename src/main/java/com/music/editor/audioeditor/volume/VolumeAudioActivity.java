/*
 * Plays the song picked by the "pos" intent extra from SongListActivity.songs, drives a circle
 * visualizer and a playback seek bar, and collects a volume factor (1.0x to 3.0x) and an output
 * bitrate for a volume change. The public fields hold the shared state that the helper listeners
 * built with this (play/pause, start, back, seek updater, ad events) are given access to. A single
 * static MediaPlayer is shared across instances: onCreate releases any earlier one, and
 * onBackPressed and onPause coordinate through exitingActivity so that a released player is never
 * queried.
 */
package com.music.editor.audioeditor.volume;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.music_gallery.SongListActivity;

import db.AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import fb.AdEventListener;
import app.bravevel.listener.EmptyClickListener;
import fb.SeekbarProgressUpdater;

import app.action.WindowColor;

import app.callbacks.ActionClickListener;
import app.callbacks.ClickActionHandler;
import app.callbacks.SeekBarUtils;

import app.bravevel.listener.ClickHandler;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VolumeAudioActivity extends AppCompatActivity {

    public CircleLineVisualizer visualizer;
    public Dialog processDialog;
    public String quotedUri, selectedBitrate, volumeCommand, outputPath, quotedOutputPath;
    /**
     * Static, so a player created by an earlier instance of this activity outlives it until the
     * next onCreate or back press releases it.
     */
    public static MediaPlayer mediaPlayer;
    public TextView audioTitleView, volumeTextView, currentPositionView, progressNameView, progressPercentView;
    public Spinner bitrateSpinner;
    public RelativeLayout startButton, visualizerLayout, cancelLayout;
    public LinearLayout detailLayout;
    public ImageView playPauseButton, backButton;
    public SeekBar musicSeekBar;
    public CrystalSeekbar volumeSeekbar;
    public long audioDuration;
    public int savedPlaybackPosition, songPosition;
    public float volumeFactor;
    /**
     * Only onBackPressed sets this true, and only onPause reads it.
     */
    public boolean exitingActivity = false;

    @Override
    public void onBackPressed() {


        // Playback is paused and stopped before release, and release is guarded separately so that
        // a player that is not playing is still freed.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Set before dispatching so that onPause, which runs as the activity leaves, skips the
        // player; it is released here, and isPlaying on a released MediaPlayer throws
        // IllegalStateException.
        exitingActivity = true;
        // Hand the back press on to the default back handling
        getOnBackPressedDispatcher().onBackPressed();
        // Incremented after the back press is dispatched, so each back press through this method
        // adds exactly one to the shared counter.
        AppConfig.backPressCount++;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume_audio);
        audioTitleView = findViewById(R.id.audio_title_volume);
        volumeTextView = findViewById(R.id.volume_textview);
        startButton = findViewById(R.id.audio_start_volume_btn);
        bitrateSpinner = findViewById(R.id.bitrate_spinner_volume);
        playPauseButton = findViewById(R.id.audio_play_pause_volume);
        musicSeekBar = findViewById(R.id.volume_music_seekbar);
        backButton = findViewById(R.id.back_volumebooster);
        volumeSeekbar = findViewById(R.id.volumeSeekbar);
        visualizerLayout = findViewById(R.id.volume_audio_virsualizer);
        detailLayout = findViewById(R.id.volume_audio_detail);
        visualizer = findViewById(R.id.volume_blast);
        currentPositionView = findViewById(R.id.current_volume_audio_pos);
        // Frees a player left over from a previous instance before replacing the static reference,
        // since otherwise it could never be released.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        Intent intent = getIntent();
        // If the extra is missing, the first song in the list (index 0) is used.
        songPosition = intent.getIntExtra("pos", 0);
        // Set the volume slider's range to 100..300
        volumeSeekbar.setMinValue(100.0F);
        volumeSeekbar.setMaxValue(300.0F);
        volumeTextView.setText("0.5x");
        audioTitleView.setText(SongListActivity.songs.get(songPosition).getAudio_title());
        audioTitleView.setSelected(true);
        // The URI is wrapped in single quotes and kept apart from the unquoted form, which
        // setDataSource below receives.
        quotedUri = "'" + SongListActivity.songs.get(songPosition).getAudioUri() + "'";
        audioDuration = SongListActivity.songs.get(songPosition).getAudio_duration();
        try {
            // prepare is synchronous, so start can be called straight after it returns.
            mediaPlayer.setDataSource(String.valueOf(SongListActivity.songs.get(songPosition).getAudioUri()));
            mediaPlayer.prepare();
            mediaPlayer.start();
            playPauseButton.setImageResource(R.drawable.pause_btn);
            musicSeekBar.setProgress(mediaPlayer.getCurrentPosition());
            int mediaPlayerSessionId = mediaPlayer.getAudioSessionId();
            // When the session id is -1, the visualizer is not attached.
            if (mediaPlayerSessionId != -1) {
                visualizer.setAudioSessionId(mediaPlayerSessionId);
            }
        } catch (IOException e) {
            // On failure the player is left unprepared, but all listeners below are still wired.
            e.printStackTrace();
            e.getMessage();
        }
        List<String> items = new ArrayList<String>();
        items.add("320k");
        items.add("256k");
        items.add("192k");
        items.add("160k");
        items.add("128k");
        items.add("96k");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, items);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        bitrateSpinner.setAdapter(adapter);
        // selectedBitrate stays null until the spinner reports a selection.
        bitrateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedBitrate = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // One dialog is built here and reused, with its cancel, name and percent views looked up
        // once.
        processDialog = new Dialog(this);
        WindowColor.setWindowBackgroundColor(Color.TRANSPARENT, processDialog.getWindow());
        processDialog.setContentView(R.layout.process_command);

        cancelLayout = processDialog.findViewById(R.id.cancel_ffmpeg_process);
        progressNameView = processDialog.findViewById(R.id.progress_name);
        progressPercentView = processDialog.findViewById(R.id.progress_percent);

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the running FFmpeg job and removes any partly written output; the toast
                // appears only when a file actually existed at outputPath.
                FFmpeg.cancel();
                File file = new File(outputPath);
                if (file.exists()) {
                    file.delete();
                    Toast.makeText(VolumeAudioActivity.this, "Process Cancel.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        playPauseButton.setOnClickListener(new ClickActionHandler(this));
        visualizerLayout.setOnClickListener(EmptyClickListener.INSTANCE);
        detailLayout.setOnClickListener(EmptyClickListener.INSTANCE);
        startButton.setOnClickListener(new ActionClickListener(this));
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                VolumeAudioActivity.this.savedPlaybackPosition = mediaPlayer.getCurrentPosition();
                int songDuration = mediaPlayer.getDuration();
                // The handler is bound to the seek bar and the song length, and the updater
                // reposts through it starting one second later.
                final Handler handler = SeekBarUtils.createSeekHandler(musicSeekBar, songDuration);
                handler.postDelayed(new SeekbarProgressUpdater(VolumeAudioActivity.this, handler), 1000);
            }
        });
        volumeSeekbar.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {
            @Override
            public void valueChanged(Number value) {
                // Maps the slider value to a factor, for example 233.33 gives 2.3333, which the
                // "##.##" pattern formats as "2.33", so the stored factor is 2.33f. Locale.US
                // forces '.' as the decimal separator so that Float.parseFloat never sees a comma.
                double volumeValue = value.doubleValue() / 100;
                DecimalFormat decimalFormat = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                volumeFactor = Float.parseFloat(decimalFormat.format(volumeValue));
                volumeTextView.setText(volumeFactor + "x");
            }
        });
        backButton.setOnClickListener(new ClickHandler(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        RelativeLayout adLayout = findViewById(R.id.adView_crop);
        // The banner AdView lives in AppConfig and is shared across screens. It is created and
        // loaded only while adLoaded is false; otherwise the existing view is moved here.
        if (!db.AppConfig.adLoaded) {
            db.AppConfig.adView = new AdView(this);
            db.AppConfig.adView.setAdUnitId(db.AppConfig.bannerAdId);
            final AdRequest adRequest = new AdRequest.Builder().build();
            db.AppConfig.adView.setAdSize(AdSize.BANNER);
            adLayout.removeAllViews();
            adLayout.addView(db.AppConfig.adView);
            db.AppConfig.adView.loadAd(adRequest);
            db.AppConfig.adView.setAdListener(new AdEventListener(this));
        } else {
            if (db.AppConfig.adView != null) {
                // A view can have only one parent and addView throws if it still has one, so the
                // shared banner is detached from its previous screen first.
                ViewGroup parent = (ViewGroup) db.AppConfig.adView.getParent();
                if (parent != null) {
                    parent.removeView(db.AppConfig.adView);
                }
                adLayout.addView(db.AppConfig.adView);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped during a back-press exit because the player has already been released there;
        // otherwise playback pauses and the button switches back to the play icon.
        if (!exitingActivity) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPauseButton.setImageResource(R.drawable.play_btn);
            }
        }
    }
}

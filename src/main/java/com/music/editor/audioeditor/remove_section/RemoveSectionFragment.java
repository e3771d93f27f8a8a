/*
 * Plays one song from SongListActivity.songs, chosen by the "pos" intent extra, and lets the user
 * mark a start–end range on a two-thumb bar. onCreate builds the player, the labels, the range bar
 * and a progress dialog whose cancel area stops FFmpeg and deletes the partial output. Click and
 * range handlers are separate listener classes that receive this activity. progressRunnable polls
 * the playback position on the main-thread handler and pauses once it reaches selectionEnd.
 * onBackPressed releases the player and sets isLeaving so onPause no longer touches it.
 */
package com.music.editor.audioeditor.remove_section;

import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.music_gallery.SongListActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.action.DispatchCallback;
import app.action.WindowColor;
import app.bravevel.listener.ClickHandler;
import app.callbacks.ActionClickListener;
import app.callbacks.ClickActionHandler;

import audio.listeners.EmptyClickListener;
import audio.listeners.PlaybackPreparedListener;
import audio.listeners.RemoveSectionAdListener;

import db.AppConfig;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RemoveSectionFragment extends AppCompatActivity {

    public TextView titleText, startTimeText, endTimeText, removeSectionText;
    public ImageView backButton, playPauseButton;
    public CrystalRangeSeekbar rangeSeekbar;
    public RelativeLayout startLayout, visualizerLayout;
    public LinearLayout detailLayout;
    public CircleLineVisualizer visualizer;
    public SeekBar progressSeekbar;
    public TextView currentPosText;
    /**
     * Static, so it outlives a single activity instance; onCreate releases any player left by an
     * earlier instance before creating a new one.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * progressRunnable sets playState to 2 when playback stops at the selection end.
     */
    public int playState, playbackPosition;

    /**
     * Set true only in onBackPressed, after the player is released; onPause checks it because
     * calling isPlaying on a released MediaPlayer throws IllegalStateException.
     */
    public boolean isLeaving = false;

    public String quotedUri, outputPath;
    public Dialog processDialog;
    public RelativeLayout cancelLayout;
    public TextView progressPercentText, progressNameText;

    public long remainingDuration, selectionLength;
    /**
     * Selection bounds in milliseconds, on the same scale as the range bar, whose maximum is the
     * song duration.
     */
    public long selectionStart, selectionEnd;
    /**
     * Bound to the main looper so progressRunnable can update views directly.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public double currentPositionMs = 0.0;
    public double endPositionMs = 0.0;

    public int songPosition;
    public String removeCommand;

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
        setContentView(R.layout.fragment_remove_section);

        titleText = findViewById(R.id.audio_title_remove_section);
        startTimeText = findViewById(R.id.audio_start_remove_section);
        backButton = findViewById(R.id.back_removesection);
        endTimeText = findViewById(R.id.audio_end_remove_section);
        removeSectionText = findViewById(R.id.audio_remove_section);
        rangeSeekbar = findViewById(R.id.music_rangeSeekbar_remove_section);
        startLayout = findViewById(R.id.audio_start_remove_section_btn);
        visualizerLayout = findViewById(R.id.remove_audio_virsualizer);
        detailLayout = findViewById(R.id.remove_section_audio_detail);
        playPauseButton = findViewById(R.id.audio_play_pause_remove_section);
        visualizer = findViewById(R.id.remove_part_blast);
        progressSeekbar = findViewById(R.id.remove_section_seekbar);
        currentPosText = findViewById(R.id.removesection_current_pos);

        // A previous instance may have left the shared static player alive, so it is released
        // before being replaced.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // Index into SongListActivity.songs; a missing extra falls back to the first song.
        songPosition = getIntent().getIntExtra("pos", 0);
        try {
            String audioPath = String.valueOf(SongListActivity.songs.get(songPosition).getAudioUri());

            mediaPlayer.setDataSource(audioPath);
            // prepare() is synchronous, so start() can follow at once; an IOException skips
            // playback but the rest of setup still runs.
            mediaPlayer.prepare();
            mediaPlayer.start();

            playPauseButton.setImageResource(R.drawable.pause_btn);
            progressSeekbar.setProgress(mediaPlayer.getCurrentPosition());

            int audioSessionId = mediaPlayer.getAudioSessionId();
            // The visualizer is attached only when the player reports a usable session id.
            if (audioSessionId != -1) {
                visualizer.setAudioSessionId(audioSessionId);
            }
        } catch (IOException e) {
            e.printStackTrace();
            e.getMessage();
        }

        titleText.setText(SongListActivity.songs.get(songPosition).getAudio_title());
        quotedUri = "'" + SongListActivity.songs.get(songPosition).getAudioUri() + "'";
        startTimeText.setText("00:00");
        // Both labels start at the full duration, meaning the initial selection covers the whole
        // song.
        removeSectionText.setText(formatDuration(SongListActivity.songs.get(songPosition).getAudio_duration()));
        endTimeText.setText(formatDuration(SongListActivity.songs.get(songPosition).getAudio_duration()));

        long audioDuration = SongListActivity.songs.get(songPosition).getAudio_duration();
        rangeSeekbar.setMinValue(0.0F);
        // Range is in milliseconds, so thumb values compare directly with getCurrentPosition().
        rangeSeekbar.setMaxValue(audioDuration);

        mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
        playPauseButton.setOnClickListener(new ClickHandler(this));
        // selectionLength is still 0 here, so remainingDuration starts equal to the full length,
        // e.g. 180000 for a 180000 ms song.
        remainingDuration = audioDuration - selectionLength;
        visualizerLayout.setOnClickListener(EmptyClickListener.INSTANCE);
        detailLayout.setOnClickListener(EmptyClickListener.INSTANCE);

        // Built once and reused for every run, with a transparent window background.
        processDialog = new Dialog(this);
        WindowColor.setWindowBackgroundColor(Color.TRANSPARENT, processDialog.getWindow());
        processDialog.setContentView(R.layout.process_command);
        cancelLayout = processDialog.findViewById(R.id.cancel_ffmpeg_process);
        progressNameText = processDialog.findViewById(R.id.progress_name);
        progressPercentText = processDialog.findViewById(R.id.progress_percent);

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the running FFmpeg job and deletes any partly written output; the toast
                // appears only when a file existed and was removed.
                FFmpeg.cancel();
                File f = new File(outputPath);
                if (f.exists()) {
                    f.delete();
                    Toast.makeText(RemoveSectionFragment.this, "Process Cancel.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        backButton.setOnClickListener(new ClickActionHandler(this));
        startLayout.setOnClickListener(new ActionClickListener(this));
        rangeSeekbar.setOnRangeSeekbarFinalValueListener(new DispatchCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Initialize and load ad
        RelativeLayout adContainer = findViewById(R.id.adView_crop);

        if (!AppConfig.adLoaded) {
            AppConfig.adView = new AdView(this);
            AppConfig.adView.setAdUnitId(AppConfig.bannerAdId);
            AdRequest adRequest = new AdRequest.Builder().build();
            AppConfig.adView.setAdSize(AdSize.BANNER);
            adContainer.removeAllViews();
            adContainer.addView(AppConfig.adView);
            AppConfig.adView.loadAd(adRequest);
            AppConfig.adView.setAdListener(new RemoveSectionAdListener(this));
        } else {
            if (AppConfig.adView != null) {
                // A View can have only one parent and addView throws IllegalStateException
                // otherwise, so it is detached from its previous container first.
                if (AppConfig.adView.getParent() != null) {
                    ((ViewGroup) AppConfig.adView.getParent()).removeView(AppConfig.adView);
                }
                adContainer.addView(AppConfig.adView);
            }
        }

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
     * Splits milliseconds into hours, minutes and seconds, zero-padding each below 10 and dropping
     * hours when zero; whole days are subtracted and not shown. Example: 3725000 gives 1 h, 2 min,
     * 5 s, so "01:02:05"; 65000 gives "01:05"; a negative value returns "0".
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

            // Values of 10 or more get an empty string here and are filled with the plain number
            // below.
            String h = hours < 10 ? "0" + hours : "";
            String m = minutes < 10 ? "0" + minutes : "";
            String s = seconds < 10 ? "0" + seconds : "";

            if (h.equals("")) {
                h = String.valueOf(hours);
            }

            return (hours > 0 ? h + ":" : "") + (m.equals("") ? String.valueOf(minutes) : m) + ":" + (s.equals("") ? String.valueOf(seconds) : s);
        }
    }

    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                endPositionMs = selectionEnd;
                // If the player was released, this throws before the repost below, so polling ends
                // in the catch.
                currentPositionMs = mediaPlayer.getCurrentPosition();

                // The next poll is queued before the check, so the removeCallbacks call below must
                // come after it to cancel that pending poll.
                handler.postDelayed(this, 1);

                if (currentPositionMs >= endPositionMs) {
                    // Reached end of selection → pause
                    mediaPlayer.pause();
                    playPauseButton.setImageResource(R.drawable.play_btn);
                    playState = 2;
                    handler.removeCallbacks(progressRunnable);
                }
            } catch (IllegalStateException e) {
                e.getMessage();
            }
        }
    };
}

/*
 * Screen for trimming one song. It plays the song at its list position in SongListActivity.songs,
 * feeds its audio session to a circle visualizer and sets a range seekbar to span the song length
 * in milliseconds. Play/pause and start-trim clicks go to TrimClickListener with codes 0 and 1,
 * and final range values go to RangeFinalValueListener, all given this activity. The MediaPlayer
 * is static, so a new screen releases the previous instance, and progressRunnable on the
 * main-thread handler pauses playback at endMs. A process dialog can cancel FFmpeg and delete
 * outputPath, and onResume shows a banner shared through AppConfig.
 */
package com.music.editor.audioeditor.trim;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import db.AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.bravevel.listener.ClickHandler;

import audio.listeners.PlaybackPreparedListener;

import seekbar.RangeFinalValueListener;

import app.trim.NoOpClickListener;
import app.trim.TrimClickListener;
import app.trim.TrimBannerAdListener;

public class SongTrimActivity extends AppCompatActivity {

    /**
     * Static so a later instance of this screen can release the player left by an earlier one
     * before creating its own.
     */
    public static MediaPlayer mediaPlayer;
    public CircleLineVisualizer visualizer;
    public CrystalRangeSeekbar rangeSeekbar;
    public LinearLayout audioTrimDetail;
    public ImageView playPauseButton, backButton;
    public RelativeLayout startTrimButton;
    public RelativeLayout visualizerLayout;
    public TextView startText, endText, totalText, titleText, currentPositionText;
    public String quotedUri;
    public String trimCommand;
    public int position;
    public long durationMs;
    public double currentPositionMs = 0.0d;
    /**
     * Starts at 1; progressRunnable sets it to 2 when playback stops at the range end.
     */
    public int playState = 1;
    public int playbackPosition;
    /**
     * Range bounds in milliseconds; progressRunnable reads endMs on each run.
     */
    public long startMs;
    public long endMs;
    public double endPositionMs = 0.0d;
    /**
     * Bound to the main looper so progressRunnable can change the play button image on the UI
     * thread.
     */
    public Handler progressHandler = new Handler(Looper.getMainLooper());
    public String outputPath;
    /**
     * Set only in onBackPressed after release, so onPause skips calling isPlaying on a released
     * player.
     */
    public boolean isLeaving = false;
    public long trimEndMs;

    public Dialog processDialog;
    public TextView progressName, progressPercent;
    public RelativeLayout cancelButton;
    public SeekBar trimSeekBar;

    @Override
    public void onBackPressed() {

        // A playing player is stopped first; the player is released either way. isLeaving then
        // stops onPause from calling into the released player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        this.isLeaving = true;

        super.onBackPressed();
        // Adds to the same static back-press counter in AppConfig that other screens increment.
        AppConfig.backPressCount++;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_song_trim);

        titleText = findViewById(R.id.audio_title_trim);
        startText = findViewById(R.id.audio_start_trim);
        endText = findViewById(R.id.audio_end_trim);
        totalText = findViewById(R.id.audio_total_trim);
        rangeSeekbar = findViewById(R.id.music_rangeSeekbar);
        visualizer = (CircleLineVisualizer) findViewById(R.id.trim_blast);
        trimSeekBar = findViewById(R.id.trim_seekbar);
        currentPositionText = findViewById(R.id.current_audio_postrim);

        startTrimButton = findViewById(R.id.audio_start_trim_btn);
        visualizerLayout = findViewById(R.id.audio_virsualizer);
        audioTrimDetail = findViewById(R.id.audio_trim_detail);
        playPauseButton = findViewById(R.id.audio_play_pause);
        backButton = findViewById(R.id.back_trim);

        if (mediaPlayer != null) {
            // Releases a player still held in the static field from an earlier instance, so two
            // players are not left open.
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();

        this.position = getIntent().getIntExtra("pos", 0);

        try {
            mediaPlayer.setDataSource(String.valueOf(SongListActivity.songs.get(position).getAudioUri()));
            // prepare is synchronous, so start can follow directly; an IOException skips start,
            // the visualizer hookup and the pause icon.
            mediaPlayer.prepare();
            mediaPlayer.start();

            int audioSessionId = mediaPlayer.getAudioSessionId();
            // The visualizer is attached only when the player reports a session id other than -1.
            if (audioSessionId != -1) {
                visualizer.setAudioSessionId(audioSessionId);
            }
            playPauseButton.setImageResource(R.drawable.pause_btn);
        } catch (IOException e) {
            e.printStackTrace();
            e.getMessage();
        }

        this.titleText.setText(SongListActivity.songs.get(position).getAudio_title());
        this.titleText.setSelected(true);

        // Holds the song path inside single quotes, e.g. '/music/a b.mp3'.
        this.quotedUri = "'" + SongListActivity.songs.get(position).getAudioUri() + "'";
        long audio_duration = SongListActivity.songs.get(position).getAudio_duration();

        // Range of the seekbar spans the whole song
        rangeSeekbar.setMinValue(0f);
        // The seekbar works in the same milliseconds as the song duration, so selected values can
        // be used as positions directly.
        rangeSeekbar.setMaxValue(audio_duration);

        startText.setText("00:00");
        endText.setText(formatDuration(SongListActivity.songs.get(position).getAudio_duration()));
        totalText.setText(formatDuration(SongListActivity.songs.get(position).getAudio_duration()));
        playPauseButton.setOnClickListener(new TrimClickListener(this, 0));

        mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));

        this.processDialog = new Dialog(this);
        this.processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.processDialog.setContentView(R.layout.process_command);
        cancelButton = this.processDialog.findViewById(R.id.cancel_ffmpeg_process);
        progressName = this.processDialog.findViewById(R.id.progress_name);
        progressPercent = this.processDialog.findViewById(R.id.progress_percent);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FFmpeg.cancel();
                File file = new File(SongTrimActivity.this.outputPath);
                if (file.exists()) {
                    file.delete();
                    Toast.makeText(SongTrimActivity.this, "Process Cancel.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Shared no-op listener; setting it makes these layouts consume clicks.
        visualizerLayout.setOnClickListener(NoOpClickListener.instance);
        audioTrimDetail.setOnClickListener(NoOpClickListener.instance);
        backButton.setOnClickListener(new ClickHandler(this));
        startTrimButton.setOnClickListener(new TrimClickListener(this, 1));
        rangeSeekbar.setOnRangeSeekbarFinalValueListener(new RangeFinalValueListener(this));


    }

    @Override
    public void onResume() {
        super.onResume();
        RelativeLayout containerBanner = findViewById(R.id.adView_crop);
        // The first time, a new AdView is created, stored in static AppConfig, added and loaded.
        // After that, the stored view is reused.
        if (!AppConfig.adLoaded) {
            AppConfig.adView = new AdView(this);

            AppConfig.adView.setAdUnitId(AppConfig.bannerAdId);

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            AppConfig.adView.setAdSize(AdSize.BANNER);
            containerBanner.removeAllViews();
            containerBanner.addView(AppConfig.adView);
            AppConfig.adView.loadAd(adRequest);
            AppConfig.adView.setAdListener(new TrimBannerAdListener(this));
        } else {
            if (AppConfig.adView != null) {
                // A View can have only one parent, so the shared banner is detached from the
                // previous screen's container before it is added here.
                if (AppConfig.adView.getParent() != null) {
                    ((ViewGroup) AppConfig.adView.getParent()).removeView(AppConfig.adView);
                }
                containerBanner.addView(AppConfig.adView);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing updates the icon to play; after a back press this is skipped because the player
        // is already released.
        if (!isLeaving) {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPauseButton.setImageResource(R.drawable.play_btn);
                }
            }
        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds, padding values under 10 with a
     * leading zero. For 65000 it gives minutes 1 and seconds 5, so "01:05". For 600000 the minutes
     * are 10, take the unpadded branch and give "10:00". Negative input returns "0". Whole days
     * are removed and not shown, so 25 hours prints as 01:00:00.
     */
    public String formatDuration(long duration) {
        if (duration < 0) {
            return "0";
        }
        TimeUnit unit = TimeUnit.MILLISECONDS;
        long days = unit.toDays(duration);
        long millis = duration - TimeUnit.DAYS.toMillis(days);
        long hours = unit.toHours(millis);
        long millisAfterHours = millis - TimeUnit.HOURS.toMillis(hours);
        long minutes = unit.toMinutes(millisAfterHours);
        long seconds = unit.toSeconds(millisAfterHours - TimeUnit.MINUTES.toMillis(minutes));
        String hourText = hours < 10 ? "0" + hours : "";
        String minuteText = minutes < 10 ? "0" + minutes : "";
        String secondText = seconds < 10 ? "0" + seconds : "";
        if (hourText.equals("")) {
            hourText = String.valueOf(hours);
        }
        // Hours lead the returned text only from one hour up, as in 01:02:05
        return (hours > 0 ? hourText + ":" : "") + (minuteText.equals("") ? String.valueOf(minutes) : minuteText) + ":" + (secondText.equals("") ? String.valueOf(seconds) : secondText);
    }

    // Pauses playback once the current position reaches the end of the selected range
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                endPositionMs = endMs;
                currentPositionMs = mediaPlayer.getCurrentPosition();
                // The repost happens before the end check, so the removeCallbacks below cancels
                // the run just queued. If getCurrentPosition throws first, nothing is reposted and
                // polling stops.
                progressHandler.postDelayed(this, 1L);
                if (currentPositionMs >= endPositionMs) {
                    mediaPlayer.pause();
                    playPauseButton.setImageResource(R.drawable.play_btn);
                    playState = 2;
                    progressHandler.removeCallbacks(progressRunnable);
                }
            } catch (IllegalStateException e) {
                // An IllegalStateException, as from a player that is not in a valid state, is
                // swallowed here.
                e.getMessage();
            }
        }
    };
}

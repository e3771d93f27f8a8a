/*
 * Plays the song at the "pos" index of SongListActivity.songs in a MediaPlayer owned by this
 * activity and shows it in a circular visualizer. The user picks a range whose final values go to
 * MuteRangeListener. onCreate sets up the views, starts playback, fills the time labels through
 * formatTime and builds a progress dialog whose cancel button stops FFmpeg and deletes outputPath.
 * progressRunnable polls on a main-thread handler, pauses at endMs and sets playerState to 2.
 * onBackPressed releases the player and raises isBackPressed so onPause skips it, and onResume
 * attaches the shared banner ad from AppConfig.
 */
package com.music.editor.audioeditor.audio_mute;

import android.annotation.SuppressLint;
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

import app.action.WindowColor;
import app.bravevel.listener.ClickHandler;
import app.bravevel.listener.EmptyClickListener;
import app.bravevel.listener.BannerAdListener;
import app.bravevel.listener.ProgressTicker;
import app.callbacks.ActionClickListener;
import app.callbacks.ClickActionHandler;
import app.callbacks.SeekBarUtils;

import db.AppConfig;
import androidx.appcompat.app.AppCompatActivity;

import mute.MuteRangeListener;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class MuteAudioActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    public TextView titleText,startTimeText,totalTimeText,endTimeText,currentPosText,progressNameText,progressPercentText;
    public ImageView backButton;
    public SeekBar muteSeekBar;
    public CircleLineVisualizer visualizer;
    public RelativeLayout muteLayout,startButton,cancelButton;
    public LinearLayout convertLayout;
    public String audioUri,outputPath;
    public CrystalRangeSeekbar rangeSeekBar;
    public ImageView playPauseButton;
    /**
     * endMs is the stop point progressRunnable checks against. audioDuration keeps the song's
     * listed duration, taken from the list metadata in onCreate.
     */
    public long audioDuration,startMs, endMs, durationMs;
    /**
     * progressRunnable sets playerState to 2 once playback reaches endMs.
     */
    public int songPosition,currentPositionMs,playerState;
    public Dialog progressDialog;
    public boolean isBackPressed = false;
    /**
     * An instance field, created fresh in each onCreate, so no earlier player has to be released
     * first.
     */
    public MediaPlayer mediaPlayer;
    @Override
    public void onBackPressed() {
        // A playing player is stopped first; the player is released either way.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        isBackPressed = true;
        getOnBackPressedDispatcher().onBackPressed();
        AppConfig.backPressCount = AppConfig.backPressCount + 1;

    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mute_audio);
        titleText=findViewById(R.id.audio_title_audiomute);
        startTimeText=findViewById(R.id.audiomute_start_time);
        totalTimeText=findViewById(R.id.audiomute_total_time);
        endTimeText=findViewById(R.id.audiomute_end_time);
        currentPosText=findViewById(R.id.current_audio_mute_pos);
        rangeSeekBar=findViewById(R.id.audiomute_rangeseekbar);
        playPauseButton=findViewById(R.id.muteaudio_play_pause);
        visualizer=findViewById(R.id.mute_audio_blast);
        backButton=findViewById(R.id.back_mute);
        muteSeekBar=findViewById(R.id.audio_mute_seekbar);
        muteLayout=findViewById(R.id.video_relative_mute);
        convertLayout=findViewById(R.id.audiomute_convertlinear);
        startButton=findViewById(R.id.start_audiomute_btn);
        mediaPlayer=new MediaPlayer();
        // A defaultValue of 0 selects the first song when the extra is absent.
        songPosition=getIntent().getIntExtra("pos",defaultValue);
        // Catching Exception covers both IOException from setDataSource or prepare and
        // IllegalStateException. On failure the labels and range below are still filled from the
        // list metadata.
        try {
            mediaPlayer.setDataSource(String.valueOf(SongListActivity.songs.get(songPosition).getAudioUri()));
            mediaPlayer.prepare();
            mediaPlayer.start();
            playPauseButton.setImageResource(R.drawable.pause_btn);
            // Seeds the seek bar with the position just after start, in milliseconds as
            // getCurrentPosition returns them.
            muteSeekBar.setProgress(mediaPlayer.getCurrentPosition());
           int audioSessionId = mediaPlayer.getAudioSessionId();
            if (audioSessionId != -1) {
                visualizer.setAudioSessionId(audioSessionId);
            }
        }catch (Exception e){
            e.printStackTrace();
            e.getMessage();
        }
        audioUri=String.valueOf(SongListActivity.songs.get(songPosition).getAudioUri());
        titleText.setText(SongListActivity.songs.get(songPosition).getAudio_title());
        titleText.setSelected(true);
        // endPoint and audioDuration come from the same getter. The range bar therefore runs from
        // 0 to the full song, in milliseconds.
        long endPoint = SongListActivity.songs.get(songPosition).getAudio_duration();
        audioDuration=SongListActivity.songs.get(songPosition).getAudio_duration();
        startTimeText.setText("00:00");
         // At start the end label and the total label both show the whole duration, because the
         // range covers the full song.
         endTimeText.setText(formatTime(SongListActivity.songs.get(songPosition).getAudio_duration()));
        totalTimeText.setText(formatTime(SongListActivity.songs.get(songPosition).getAudio_duration()));
        rangeSeekBar.setMinValue(0);
        rangeSeekBar.setMaxValue(endPoint);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                currentPositionMs = mediaPlayer.getCurrentPosition();
              int totalDuration = mediaPlayer.getDuration();

                // The seek handler is built for muteSeekBar with the player's duration.
                // ProgressTicker gets it with this activity, and the first run is 100 ms after
                // preparation.
                Handler handler = SeekBarUtils.createSeekHandler(muteSeekBar, totalDuration);
                handler.postDelayed(new ProgressTicker(MuteAudioActivity.this,handler),100);

            }
        });

        // Covers the track playing to its natural end. Stopping at the range end is handled by
        // progressRunnable.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playPauseButton.setImageResource(R.drawable.play_btn);
            }
        });
        // A click listener makes these layouts clickable, so taps stop there instead of falling
        // through to views underneath.
        muteLayout.setOnClickListener(EmptyClickListener.INSTANCE);
        convertLayout.setOnClickListener(EmptyClickListener.INSTANCE);
        progressDialog = new Dialog(MuteAudioActivity.this);
        // The transparent window background leaves only the process_command layout visible.
        WindowColor.setWindowBackgroundColor(Color.TRANSPARENT, progressDialog.getWindow());
        progressDialog.setContentView(R.layout.process_command);
        cancelButton=progressDialog.findViewById(R.id.cancel_ffmpeg_process);
        progressNameText=progressDialog.findViewById(R.id.progress_name);
        progressPercentText=progressDialog.findViewById(R.id.progress_percent);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // Stops the FFmpeg job and removes its partial output file. outputPath must
                // already hold the current job's path. The toast appears only if the file existed.
                FFmpeg.cancel();
                File file = new File(outputPath);
                if (file.exists()) {
                    file.delete();
                    Toast.makeText(MuteAudioActivity.this, "Process Cancel.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        playPauseButton.setOnClickListener(new ClickActionHandler(this));
        backButton.setOnClickListener(new ActionClickListener(this));
        startButton.setOnClickListener(new ClickHandler(this));
        // The range bar reports only its final values to MuteRangeListener, which receives this
        // activity.
        rangeSeekBar.setOnRangeSeekbarFinalValueListener(new MuteRangeListener(this));
    }

    @SuppressLint("VisibleForTests")
    @Override
    public void onResume() {
        super.onResume();
        RelativeLayout adViewLayout = findViewById(R.id.adView_crop);
        AdView adView;
        // The ad view is one shared instance in AppConfig; a fresh one is created only while
        // adLoaded is false.
        if (!AppConfig.adLoaded) {
           AppConfig.adView = new AdView(this);
           AppConfig.adView.setAdUnitId(AppConfig.bannerAdId);


            AdRequest adRequest = new AdRequest.Builder().build();
            AppConfig.adView.setAdSize(AdSize.BANNER);

            // Clearing the container first keeps a single banner in it.
            adViewLayout.removeAllViews();
            adViewLayout.addView(AppConfig.adView);
            AppConfig.adView.loadAd(adRequest);
           AppConfig.adView.setAdListener(new BannerAdListener(this));
        }
        else {
            // The ad is already loaded, so the existing shared view is moved here rather than
            // loaded again.
            adView = AppConfig.adView;
            if (adView != null) {
                // A view with a parent cannot be added to another layout, because addView throws
                // IllegalStateException. It is removed from the earlier screen's container first.
                if (adView.getParent() != null) {
                    ((ViewGroup) AppConfig.adView.getParent()).removeView(AppConfig.adView);
                }
                adViewLayout.addView(AppConfig.adView);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and resets the icon, unless back was pressed and the
        // player is already released.
        if (!isBackPressed && mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
               playPauseButton.setImageResource(R.drawable.play_btn);
        }
    }

    /**
     * Returns minutes:seconds, led by the hours from one hour up. Days and hours are stripped
     * first, so 3,725,000 ms (1 h 2 min 5 s) yields 01:02:05. Negative input returns "0".
     */
    @SuppressLint("DefaultLocale")
    public String formatTime(long timeInMilliseconds) {
        if (timeInMilliseconds < 0) {
            return "0";
        }

        // Days are subtracted before hours, so the hours field never exceeds 23.
        long days = TimeUnit.MILLISECONDS.toDays(timeInMilliseconds);
        timeInMilliseconds -= TimeUnit.DAYS.toMillis(days);

        long hours = TimeUnit.MILLISECONDS.toHours(timeInMilliseconds);
        timeInMilliseconds -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds);
        timeInMilliseconds -= TimeUnit.MINUTES.toMillis(minutes);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds);

        // Values under 10 get a leading "0"; the others stay empty and
        // get String.valueOf below.
        String hourlyTime = (hours < 10) ? "0" + hours : "";
        String minuteTime = (minutes < 10) ? "0" + minutes : "";
        String secondTime = (seconds < 10) ? "0" + seconds : "";

        if (hourlyTime.equals(""))
        {
            hourlyTime = String.valueOf(hours);
        }
        if (minuteTime.equals(""))
        {
            minuteTime = String.valueOf(minutes);
        }
        if (secondTime.equals(""))
        {
            secondTime = String.valueOf(seconds);
        }
        // Hours appear only when non-zero, so 599,000 ms gives 09:59.
        return (hours > 0 ? hourlyTime + ":" : "") + minuteTime + ":" + secondTime;
    }


    /**
     * Runs progressRunnable on the main thread, where playPauseButton may be changed.
     */
    public Handler handler=new Handler(Looper.getMainLooper());
    public double playerPosition=0.0, endPosition=0.0;
    // Polls the player and pauses it once the selected end point is reached
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {

            try {

                // endMs is re-read every tick, so a range picked mid-playback applies immediately.
                endPosition=endMs;
                playerPosition=mediaPlayer.getCurrentPosition();
                // The repost comes before the end check. removeCallbacks below then cancels that
                // pending post, which halts polling.
                handler.postDelayed(this, 1);
                if (playerPosition >= endPosition) {
                    mediaPlayer.pause();
                    playPauseButton.setImageResource(R.drawable.play_btn);
                    playerState=2;
                    handler.removeCallbacks(progressRunnable);
                }
            } catch (IllegalStateException e) {
                e.getMessage();
            }
        }


    };
}

/*
 * Plays the song at the "pos" index of SongListActivity.songs through one static MediaPlayer and
 * passes that player's audio session to a circular visualizer. Range and speed listeners built in
 * other classes receive this activity. onCreate wires the views, starts playback and builds a
 * progress dialog whose cancel button stops FFmpeg and deletes the file at outputPath.
 * progressRunnable runs on the main-thread handler, pauses playback once the position reaches
 * endPointMs and sets playerState to 2. onBackPressed releases the player and sets isBackPressed
 * so onPause leaves it alone, while onResume attaches the banner ad kept in AppConfig.
 */
package com.music.editor.audioeditor.audio_motion;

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
import com.music.editor.audioeditor.utils.StartPointSeekBar;

import bririvo.AdEventListenerAdapter;
import bririvo.NoOpClickListener;
import bririvo.PlaybackClickListener;
import bririvo.ProgressUpdater;
import bririvo.RangeSelectionListener;

import app.action.WindowColor;
import app.callbacks.ClickActionHandler;
import app.callbacks.SeekBarUtils;

import db.AppConfig;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class BririVoActivity extends AppCompatActivity {
    public TextView titleText,startTimeText,endTimeText,progressNameText,progressPercentText,positionText,speedText;
    public SeekBar musicSeekBar;
    public RelativeLayout startButton,cancelButton;
    /**
     * progressRunnable sets playerState to 2 when playback reaches endPointMs.
     */
    public int playerState,songPosition;
    public StartPointSeekBar speedSeekBar;
    public LinearLayout detailLayout;
    public String audioUri,outputPath;
    public CrystalRangeSeekbar rangeSeekBar;
    public ImageView playPauseButton,backButton;
    /**
     * endPointMs is the stop position, in milliseconds, that progressRunnable compares the player
     * position against on every tick.
     */
    public long endPointMs,durationChangeMs,startPointMs;
    /**
     * Static, so a player left by an earlier instance of this activity is still reachable, and
     * onCreate releases it before making a new one.
     */
    public static MediaPlayer mediaPlayer;
    public float rangeStartValue, rangeEndValue;
    public double speedValue;
    public double expectedDurationMs;
    public RelativeLayout visualizerLayout;
    public Dialog progressDialog;
    /**
     * Set in onBackPressed after the player is released, so onPause does not call isPlaying on a
     * player that is already released, which would throw IllegalStateException.
     */
    public boolean isBackPressed=false;
    public CircleLineVisualizer visualizer;
    public int currentPosition;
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
        setContentView(R.layout.activity_audio_motion);
        visualizerLayout=findViewById(R.id.audio_motion_virsualizer);
        detailLayout=findViewById(R.id.audio_motion_detail);
        titleText=findViewById(R.id.audio_motion_title);
        startTimeText=findViewById(R.id.audio_motion_start);
        endTimeText=findViewById(R.id.audio_motion_end);
        positionText=findViewById(R.id.media_player_position);
        speedText=findViewById(R.id.motion_speed);
        TextView textView = findViewById(R.id.motion_range_text);
        backButton=findViewById(R.id.back_bririvo);
        musicSeekBar=findViewById(R.id.audio_motion_music_seekbar);
        rangeSeekBar=findViewById(R.id.audio_motion_range_seekbar);
        playPauseButton=findViewById(R.id.audio_motion_play_pause);
        startButton=findViewById(R.id.audio_motion_start_btn);
        speedSeekBar=findViewById(R.id.music_speedseekbar);
        visualizer=findViewById(R.id.audio_motion_blast);
        // The static field may still hold the previous screen's player, and its native resources
        // stay held until release() is called.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer=new MediaPlayer();
        // With no "pos" extra the index falls back to 0, the first song in the list.
        songPosition=getIntent().getIntExtra("pos",0);
        try {
            // prepare() is synchronous, so start() can follow at once. On IOException the rest of
            // onCreate still reads the same song's title and duration from the list.
            mediaPlayer.setDataSource(String.valueOf(SongListActivity.songs.get(songPosition).getAudioUri()));
            mediaPlayer.prepare();
            mediaPlayer.start();
            playPauseButton.setImageResource(R.drawable.pause_btn);
            int audioSessionId = mediaPlayer.getAudioSessionId();
            if (audioSessionId != -1) {
                visualizer.setAudioSessionId(audioSessionId);
            }

        } catch (IOException e) {
            e.printStackTrace();
            e.getMessage();
        }
        titleText.setText(SongListActivity.songs.get(songPosition).getAudio_title());
        titleText.setSelected(true);
        audioUri=String.valueOf(SongListActivity.songs.get(songPosition).getAudioUri());
        long audio_duration = SongListActivity.songs.get(songPosition).getAudio_duration();
        rangeSeekBar.setMinValue(0);
        // The range bar spans 0 to the song's listed duration, the same value formatTime treats as
        // milliseconds, so the thumb values are positions in ms.
        rangeSeekBar.setMaxValue(audio_duration);
        speedSeekBar.setProgress(0.0f);
        startTimeText.setText("00:00");
        endTimeText.setText(formatTime(SongListActivity.songs.get(songPosition).getAudio_duration()));
        // The start button below uses the same listener class with 1, so the int is what tells the
        // two buttons apart.
        playPauseButton.setOnClickListener(new PlaybackClickListener(this,0));
        progressDialog = new Dialog(BririVoActivity.this);
        // A transparent window background means only the process_command layout is drawn, without
        // the dialog's default frame.
        WindowColor.setWindowBackgroundColor(Color.TRANSPARENT, progressDialog.getWindow());
        progressDialog.setContentView(R.layout.process_command);
        cancelButton=progressDialog.findViewById(R.id.cancel_ffmpeg_process);
        progressNameText=progressDialog.findViewById(R.id.progress_name);
        progressPercentText=progressDialog.findViewById(R.id.progress_percent);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // Stops the running FFmpeg job, then deletes its partial output. outputPath must
                // already name the current job's file. The toast shows only when a file was
                // actually there to delete.
                FFmpeg.cancel();
                File file = new File(outputPath);
                if (file.exists()) {
                    file.delete();
                    Toast.makeText(BririVoActivity.this, "Process Cancel.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Giving these layouts a click listener makes them clickable, so taps on them are consumed
        // there and do not reach views beneath.
        visualizerLayout.setOnClickListener(NoOpClickListener.INSTANCE);
        detailLayout.setOnClickListener(NoOpClickListener.INSTANCE);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                currentPosition = mediaPlayer.getCurrentPosition();
                int totalDuration = mediaPlayer.getDuration();

                 // The seek handler is built for musicSeekBar with the player's duration. It is
                 // handed to ProgressUpdater with this activity, and the first run is scheduled
                 // 1000 ms after preparation.
                 Handler handler = SeekBarUtils.createSeekHandler(musicSeekBar, totalDuration);
                handler.postDelayed(new ProgressUpdater(BririVoActivity.this,handler),1000);

            }

        });
        // speedSeekBar and rangeSeekBar share RangeSelectionListener, told apart by 0 for speed
        // and 1 for the range's final values.
        speedSeekBar.setOnSeekBarChangeListener(new RangeSelectionListener(this,0));
        backButton.setOnClickListener(new ClickActionHandler(this));
        startButton.setOnClickListener(new PlaybackClickListener(this,1));
        rangeSeekBar.setOnRangeSeekbarFinalValueListener(new RangeSelectionListener(this,1));
    }

    @SuppressLint("VisibleForTests")
    @Override
    public void onResume() {
        super.onResume();
        RelativeLayout adViewLayout=findViewById(R.id.adView_crop);
        // The ad view is one shared instance in AppConfig; a new one is built only while
        // adLoaded is false.
        if (!AppConfig.adLoaded) {
           AppConfig.adView = new AdView(this);
           AppConfig.adView.setAdUnitId(AppConfig.bannerAdId);

            AdRequest adRequest = new AdRequest.Builder().build();
            AppConfig.adView.setAdSize(AdSize.BANNER);

            // The container is emptied before the new shared view goes in, so there is never more
            // than one banner.
            adViewLayout.removeAllViews();
            adViewLayout.addView(AppConfig.adView);

           AppConfig.adView.loadAd(adRequest);
           AppConfig.adView.setAdListener(new AdEventListenerAdapter(this));


        } else {

            // An ad view already exists, so it is reused rather than requested again.
            AdView adView =AppConfig.adView;
            if (adView != null) {
                // A View can have only one parent. addView throws IllegalStateException if the
                // shared view still sits in a previous screen's layout, so it is detached first.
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
        // Pauses when the screen loses focus and shows the play icon. After a back press the
        // player is already released, so it is skipped.
        if (!isBackPressed && mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playPauseButton.setImageResource(R.drawable.play_btn);
        }
    }
    /**
     * Formats milliseconds as minutes:seconds, led by the hours from one hour up. Days and hours
     * are subtracted first, so minutes stay within 0–59: 3,725,000 ms (1 h 2 min 5 s) gives
     * 01:02:05. Negative input returns "0".
     */
    @SuppressLint("DefaultLocale")
    public String formatTime(long timeInMilliseconds) {
        if (timeInMilliseconds < 0) {
            return "0";
        }

        // Whole days are dropped: 90,000,000 ms (25 h) loses 1 day, leaving 1 h, which formats as
        // 01:00:00.
        long days = TimeUnit.MILLISECONDS.toDays(timeInMilliseconds);
        timeInMilliseconds -= TimeUnit.DAYS.toMillis(days);

        long hours = TimeUnit.MILLISECONDS.toHours(timeInMilliseconds);
        timeInMilliseconds -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds);
        timeInMilliseconds -= TimeUnit.MINUTES.toMillis(minutes);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds);

        // Fields under 10 get a leading "0"; the others stay empty here
        // and are filled by String.valueOf below.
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
        // Under one hour the hours part is left out, so 65,000 ms gives 01:05.
        return (hours > 0 ? hourlyTime + ":" : "") + minuteTime + ":" + secondTime;
    }


    /**
     * Bound to the main looper, so progressRunnable can update playPauseButton directly.
     */
    public Handler handler=new Handler(Looper.getMainLooper());
    public double playerPosition=0.0, endPosition=0.0;
    // Polls the player and pauses it once the selected end point is reached
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {

            try {

                // endPointMs is read again on every tick, so a range change made during playback
                // takes effect at once.
                endPosition=endPointMs;
                playerPosition=mediaPlayer.getCurrentPosition();
                // The runnable reposts itself at a 1 ms delay before checking. When the end is
                // reached, removeCallbacks below cancels that pending post, which ends the loop.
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

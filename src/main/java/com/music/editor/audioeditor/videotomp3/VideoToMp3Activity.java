/*
 * Plays one video from VideoToMp3VideoListFragment.videoList, picked by the "pos" extra, and lets
 * the user mark a range on a range bar and pick an output format. The range bar's final values set
 * startValue, endValue and endPosition and reload the video. startProgressUpdates then polls the
 * VideoView and stops playback once it reaches endPosition. onPause stores the position and sets
 * the static pausedForResume flag, which onResume reads to reload from that point before it
 * attaches the banner AdView kept in AppConfig. All times are treated as milliseconds and shown
 * through formatTime.
 */
package com.music.editor.audioeditor.videotomp3;

import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.music_gallery.VideoToMp3VideoListFragment;

import helpers.ActionClickListener;
import app.bravevel.listener.EmptyClickListener;
import helpers.OptionClickListener;
import helpers.ToggleClickListener;
import helpers.TextColorUtils;
import helpers.VideoAdListener;
import helpers.VideoPreparedListener;

import androidx.appcompat.app.AppCompatActivity;

import db.AppConfig;

import app.action.WindowColor;
import app.callbacks.SeekBarUtils;
import bririvo.TextViewUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class VideoToMp3Activity extends AppCompatActivity {
    /**
     * Static, so every instance shares it and it outlives a single activity. onPause sets it, and
     * onResume and onBackPressed clear it.
     */
    public static boolean pausedForResume = false;
    public VideoView videoView;
    public TextView currentPosText, titleText, formatMp3Text, formatAacText,
            formatOggText, formatWavText, formatM4aText;

    public LinearLayout mp3Layout, aacLayout, oggLayout, wavLayout, m4aLayout, convertLayout;

    public String videoPath;

    public TextView startTimeText, totalTimeText, endTimeText;

    public CrystalRangeSeekbar rangeSeekbar;

    public int startValue = 0;
    /**
     * Upper value of the range bar. finalValue copies it into endPosition, the point where
     * progress ticks stop playback.
     */
    public int endValue;
    public RelativeLayout startButton, videoLayout;

    public ImageView playPauseImage, backImage;

    public SeekBar progressSeekBar;
    public Runnable progressRunnable;

    /**
     * startProgressUpdates replaces this handler, so later removeCallbacks calls act on whichever
     * handler is current at that moment.
     */
    public Handler progressHandler = new Handler(android.os.Looper.getMainLooper());
    public int endPosition;
    /**
     * Starts at 1. The progress runnable sets it to 2 when playback reaches endPosition.
     */
    public int playState = 1;
    public int selectedPos;
    public int selectedDuration;
    /**
     * Playback position captured in onPause. onResume moves it into startValue and then zeroes it.
     */
    public int savedPosition = 0;
    public Dialog progressDialog;
    public RelativeLayout cancelLayout;
    public TextView progressPercentText, progressNameText;
    public long elapsedMillis;
    public String outputPath, format;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        pausedForResume = false;
        // The shared counter in AppConfig goes up once per back press, after the dispatcher has
        // handled it.
        AppConfig.backPressCount++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_to_mp3);

        videoView = findViewById(R.id.videotomp3_videoview);
        currentPosText = findViewById(R.id.current_video_pos);
        titleText = findViewById(R.id.video_title_videotomp3);
        formatMp3Text = findViewById(R.id.format_mp3);
        formatAacText = findViewById(R.id.format_aac);
        formatOggText = findViewById(R.id.format_ogg);
        formatWavText = findViewById(R.id.format_wav);
        formatM4aText = findViewById(R.id.format_m4a);
        mp3Layout = findViewById(R.id.format_mp3_linear);
        aacLayout = findViewById(R.id.format_aac_linear);
        oggLayout = findViewById(R.id.format_ogg_linear);
        wavLayout = findViewById(R.id.format_wav_linear);
        m4aLayout = findViewById(R.id.format_m4a_linear);
        startTimeText = findViewById(R.id.videotomp3_start_time);
        totalTimeText = findViewById(R.id.videotomp3_total_time);
        endTimeText = findViewById(R.id.videotomp3_end_time);
        rangeSeekbar = findViewById(R.id.videotomp3_rangeseekbar);
        startButton = findViewById(R.id.start_videotomp3_btn);
        playPauseImage = findViewById(R.id.play_pause_imageview);
        progressSeekBar = findViewById(R.id.videoview_seekbar);
        videoLayout = findViewById(R.id.video_relative);
        backImage = findViewById(R.id.back_videotomp3);
        convertLayout = findViewById(R.id.videotomp3_convertlinear);

        // A missing extra falls back to index 0. The shared list must hold an item at that index,
        // or get throws IndexOutOfBoundsException.
        selectedPos = getIntent().getIntExtra("pos", 0);
        videoPath = String.valueOf(VideoToMp3VideoListFragment.videoList.get(selectedPos).getVideoUri());
        titleText.setText(VideoToMp3VideoListFragment.videoList.get(selectedPos).getVideoTitle());

        // MP3 starts out highlighted and format holds "mp3", so that format applies until another
        // layout is picked.
        mp3Layout.setBackgroundResource(R.drawable.textview_pressed);
        TextColorUtils.applyTextColor(VideoToMp3Activity.this, R.color.black, formatMp3Text);
        format = "mp3";

        float videoDuration = VideoToMp3VideoListFragment.videoList.get(selectedPos).getVideoDuration();

        startTimeText.setText("00:00");
        endTimeText.setText(formatTime(VideoToMp3VideoListFragment.videoList.get(selectedPos).getVideoDuration()));
        totalTimeText.setText(formatTime(VideoToMp3VideoListFragment.videoList.get(selectedPos).getVideoDuration()));

        // The progress dialog is built once here with a transparent window. Its views are kept in
        // fields so later code can update the name and percent text.
        progressDialog = new Dialog(VideoToMp3Activity.this);
        WindowColor.setWindowBackgroundColor(Color.TRANSPARENT, progressDialog.getWindow());
        progressDialog.setContentView(R.layout.process_command);
        cancelLayout = progressDialog.findViewById(R.id.cancel_ffmpeg_process);
        progressNameText = progressDialog.findViewById(R.id.progress_name);
        progressPercentText = progressDialog.findViewById(R.id.progress_percent);
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the running FFmpeg command. The toast appears only when a partial output
                // file existed and was deleted.
                FFmpeg.cancel();
                File file = new File(outputPath);
                if (file.exists()) {
                    file.delete();
                    Toast.makeText(VideoToMp3Activity.this, "Process Cancel.", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The bar spans the whole video, 0 to its duration, in the same units that formatTime
        // reads as milliseconds.
        rangeSeekbar.setMinValue(0f);
        rangeSeekbar.setMaxValue(videoDuration);

        loadVideo();

        // The listener is set after setVideoPath. VideoView prepares asynchronously and reports
        // preparation later on the main thread, so it is in place in time.
        videoView.setOnPreparedListener(new VideoPreparedListener(this, 0));

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playPauseImage.setImageResource(R.drawable.play_btn);
            }
        });

        videoLayout.setOnClickListener(EmptyClickListener.INSTANCE);
        convertLayout.setOnClickListener(EmptyClickListener.INSTANCE);

        playPauseImage.setOnClickListener(new ToggleClickListener(this, 0));
        backImage.setOnClickListener(new OptionClickListener(VideoToMp3Activity.this, 0));
        startButton.setOnClickListener(new ActionClickListener(this, 1));

        mp3Layout.setOnClickListener(new ToggleClickListener(this, 1));
        aacLayout.setOnClickListener(new OptionClickListener(this, 1));
        oggLayout.setOnClickListener(new ActionClickListener(this, 2));
        m4aLayout.setOnClickListener(new ToggleClickListener(this, 2));
        wavLayout.setOnClickListener(new ActionClickListener(this, 0));

        rangeSeekbar.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            @Override
            public void finalValue(Number minValue, Number maxValue) {
                // Stops pending ticks first, so the old runnable cannot pause or seek the video
                // that is about to be reloaded.
                progressHandler.removeCallbacks(progressRunnable);
                startValue = minValue.intValue();
                endValue = maxValue.intValue();
                // The labels then show the range length and its end. For example, with start 5,000
                // and end 65,000 the length is 60,000 and shows as 01:00, and the end shows 01:05.
                selectedDuration = endValue - startValue;
                String formattedRangeValue = formatTime(selectedDuration);
                totalTimeText.setText(formattedRangeValue);

                String formattedEndValue = formatTime(endValue);

                endTimeText.setText(formattedEndValue);

                endPosition = endValue;

                playPauseImage.setImageResource(R.drawable.pause_btn);

                // The seek bar jumps to the new start before the video is paused and reloaded from
                // videoPath.
                progressSeekBar.setProgress(startValue);
                videoView.pause();
                loadVideo();
                videoView.setOnPreparedListener(new VideoPreparedListener(VideoToMp3Activity.this));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs only after an onPause that was not followed by a back press. The saved position
        // becomes the new start before the video is reloaded.
        if (pausedForResume) {
            pausedForResume = false;
            startValue = savedPosition;
            savedPosition = 0;
            loadVideo();
            playPauseImage.setImageResource(R.drawable.play_btn);
            videoView.setOnPreparedListener(new VideoPreparedListener(this, 1));
        }

        RelativeLayout layout = findViewById(R.id.adView_crop);
        // When AppConfig.adLoaded is false, a fresh AdView is created and a new request is loaded
        // on every resume.
        if (!AppConfig.adLoaded) {
            AppConfig.adView = new AdView(this);
            AppConfig.adView.setAdUnitId(AppConfig.bannerAdId);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            AppConfig.adView.setAdSize(AdSize.BANNER);
            layout.removeAllViews();
            layout.addView(AppConfig.adView);
            AppConfig.adView.loadAd(adRequest);
            AppConfig.adView.setAdListener(new VideoAdListener(this));
        } else {
            if (AppConfig.adView != null) {
                // Android views can have only one parent, and addView throws if the child is still
                // attached elsewhere. The shared AdView is therefore detached from its previous
                // layout first.
                if (AppConfig.adView.getParent() != null) {
                    ((ViewGroup) AppConfig.adView.getParent()).removeView(AppConfig.adView);
                }
                layout.addView(AppConfig.adView);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        pausedForResume = true;
        // Read before pausing so the exact position can be restored in onResume.
        savedPosition = videoView.getCurrentPosition();
        playPauseImage.setImageResource(R.drawable.play_btn);
        // Removing pending ticks keeps the runnable from updating views while the activity is not
        // in front.
        progressHandler.removeCallbacks(progressRunnable);
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public final void loadVideo() {
        try {
            // Failures from setVideoPath are only printed. The play/pause icon changes only when
            // the call succeeds.
            videoView.setVideoPath(videoPath);
            playPauseImage.setImageResource(R.drawable.pause_btn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startProgressUpdates() {
        // A one-element array lets the anonymous runnable change a flag, since captured locals
        // must be effectively final.
        final boolean[] startPositionApplied = {false};

        progressHandler = SeekBarUtils.createSeekHandler(progressSeekBar, endPosition);

        progressRunnable = new Runnable() {
            @Override
            public void run() {

                // On the first tick only, the start label takes the position playback actually
                // began at.
                if (!startPositionApplied[0]) {
                    startPositionApplied[0] = true;
                    startTimeText.setText(formatTime(videoView.getCurrentPosition()));
                }
                String formattedTime = formatTime(videoView.getCurrentPosition());
                int progress = videoView.getCurrentPosition();
                int currentPosition = videoView.getCurrentPosition();

                // Ticks come about a second apart, so playback can run up to a second past the end
                // before being pulled back. With endPosition 30,000, a tick at 29,600 continues
                // and the next one, near 30,600, seeks back to 30,000 and pauses.
                if (currentPosition >= endPosition) {
                    playState = 2;

                    String endTime = formatTime(endPosition);

                    videoView.seekTo(endPosition);
                    videoView.pause();

                    TextViewUtils.setJoinedText("", endTime, currentPosText);
                    progressSeekBar.setProgress(endPosition);
                    // No re-post happens on this branch, so polling ends until
                    // startProgressUpdates runs again.
                    progressHandler.removeCallbacks(progressRunnable);
                    playPauseImage.setImageResource(R.drawable.play_btn);

                } else {
                    TextViewUtils.setJoinedText("", formattedTime, currentPosText);
                    progressSeekBar.setProgress(progress);
                    // Re-posting itself keeps the poll running about once per second while
                    // playback is before endPosition.
                    progressHandler.postDelayed(this, 1000);
                }
            }
        };

        // The first tick waits 500 ms.
        progressHandler.postDelayed(progressRunnable, 500);
    }

    // Formats a duration in milliseconds as mm:ss, or hh:mm:ss from one hour up
    public String formatTime(long millis) {
        // Negative input gives "0" rather than the usual mm:ss form.
        if (millis < 0) return "0";

        // Whole days are taken off first and never printed; the hours lead the text from one
        // hour up. For example, 3,725,000 ms is 1 h 2 min 5 s and shows 01:02:05.
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        millis -= TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        // Seconds come from what remains after the whole minutes, and leftover milliseconds are
        // truncated. For example, 59,999 ms shows 00:59.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis - TimeUnit.MINUTES.toMillis(minutes));

        // Values below 10 get a leading zero. For larger values the string stays empty and is
        // filled in through String.valueOf, so 12 hours prints as 12.
        String hourString = hours < 10 ? "0" + hours : "";
        String minuteString = minutes < 10 ? "0" + minutes : "";
        String secondString = seconds < 10 ? "0" + seconds : "";

        if (hourString.equals("")) {
            hourString = String.valueOf(hours);
        }

        // Values of 10 or more print directly through String.valueOf.
        return (hours > 0 ? hourString + ":" : "") + (minuteString.equals("") ? String.valueOf(minutes) : minuteString) + ":"
                + (secondString.equals("") ? String.valueOf(seconds) : secondString);
    }
}

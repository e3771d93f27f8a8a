package helpers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.music_gallery.VideoToMp3VideoListFragment;
import com.music.editor.audioeditor.videotomp3.VideoToMp3Activity;

import app.gallery.SongListStatisticsCallback;
import app.handler.ResultCallback;
import bririvo.TextViewUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Modes 0 and 2 choose wav and ogg. Mode 1 starts the job: FFmpeg writes the chosen range of the
 * video's sound in the chosen format to Download/MusicEditor/VideoToMp3, with the progress in the
 * dialog; the finished file is handed to the media scanner and to ShareActivity under "path".
 */
public final class ActionClickListener implements View.OnClickListener, StatisticsCallback, ExecuteCallback {
    public final VideoToMp3Activity activity;
    public final int mode;

    public ActionClickListener(VideoToMp3Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Marks one format layout as chosen and the other four as not.
     */
    public static void chooseFormat(VideoToMp3Activity a, String format, LinearLayout layout, TextView text) {
        for (LinearLayout l : new LinearLayout[]{a.mp3Layout, a.aacLayout, a.oggLayout, a.wavLayout, a.m4aLayout}) {
            l.setBackgroundResource(0);
        }
        for (TextView t : new TextView[]{a.formatMp3Text, a.formatAacText, a.formatOggText, a.formatWavText, a.formatM4aText}) {
            TextColorUtils.applyTextColor(a, R.color.white, t);
        }
        layout.setBackgroundResource(R.drawable.textview_pressed);
        TextColorUtils.applyTextColor(a, R.color.black, text);
        a.format = format;
    }

    @Override
    public void onClick(View view) {
        VideoToMp3Activity a = activity;
        switch (mode) {
            case 0:
                chooseFormat(a, "wav", a.wavLayout, a.formatWavText);
                return;
            case 2:
                chooseFormat(a, "ogg", a.oggLayout, a.formatOggText);
                return;
            default:
                break;
        }
        a.progressHandler.removeCallbacks(a.progressRunnable);
        if (a.videoView.isPlaying()) {
            a.videoView.pause();
            a.playPauseImage.setImageResource(R.drawable.play_btn);
        }
        File dir = new File("/storage/emulated/0/Download/MusicEditor/VideoToMp3");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        a.outputPath = String.valueOf(new File(dir, "/VideoToMp3_" + new SimpleDateFormat("yyyyMMdd'_'HHmmss").format(new Date()) + "." + a.format));
        // An untouched range bar leaves endValue at 0, which stands for the end of the video.
        int end = a.endValue == 0 ? (int) VideoToMp3VideoListFragment.videoList.get(a.selectedPos).getVideoDuration() : a.endValue;
        a.selectedDuration = end - a.startValue;
        ArrayList<String> args = new ArrayList<>(Arrays.asList("-y", "-i", a.videoPath,
                "-ss", String.valueOf(a.startValue / 1000.0), "-t", String.valueOf(a.selectedDuration / 1000.0), "-vn"));
        // wav takes its encoder from the extension, as in the convert job.
        if (a.format.equals("mp3")) {
            args.addAll(Arrays.asList("-acodec", "libmp3lame"));
        } else if (a.format.equals("ogg")) {
            args.addAll(Arrays.asList("-acodec", "libvorbis"));
        } else if (a.format.equals("aac") || a.format.equals("m4a")) {
            args.addAll(Arrays.asList("-acodec", "aac"));
        }
        args.add(a.outputPath);
        a.progressNameText.setText("Processing...");
        TextViewUtils.setJoinedText("0", "", a.progressPercentText);
        a.progressDialog.setCancelable(false);
        a.progressDialog.show();
        Config.enableStatisticsCallback(this);
        FFmpeg.executeAsync(args.toArray(new String[0]), this);
    }

    @Override
    public void apply(Statistics statistics) {
        SongListStatisticsCallback.show(activity, statistics.getTime(), activity.selectedDuration,
                activity.progressNameText, activity.progressPercentText);
    }

    @Override
    public void apply(long executionId, int returnCode) {
        ResultCallback.finish(activity, activity.progressDialog, activity.outputPath, returnCode);
    }
}

/*
 * The constructor's mode picks what a tap on one of the video-to-audio screen's buttons does. On
 * an extraction, the same object registers itself with FFmpeg as both the statistics callback and
 * the completion callback, so progress and the result come back through its two apply methods.
 * chooseFormat is shared with OptionClickListener and ToggleClickListener, which between them
 * cover aac, mp3 and m4a. The job reads the range, format and video path from the activity, and
 * writes outputPath and selectedDuration back to it before starting, because both callbacks read
 * those fields later.
 */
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
    public static void chooseFormat(VideoToMp3Activity activity, String format, LinearLayout layout, TextView text) {
        // All five layouts and labels are reset first, so exactly one format stays highlighted
        // whichever was chosen before. Background resource 0 removes the highlight.
        for (LinearLayout l : new LinearLayout[]{activity.mp3Layout, activity.aacLayout, activity.oggLayout, activity.wavLayout, activity.m4aLayout}) {
            l.setBackgroundResource(0);
        }
        for (TextView t : new TextView[]{activity.formatMp3Text, activity.formatAacText, activity.formatOggText, activity.formatWavText, activity.formatM4aText}) {
            TextColorUtils.applyTextColor(activity, R.color.white, t);
        }
        layout.setBackgroundResource(R.drawable.textview_pressed);
        TextColorUtils.applyTextColor(activity, R.color.black, text);
        // activity.format later sets both the output extension and the codec arguments in onClick.
        activity.format = format;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 0 and 2 falls through to the extraction job, not only mode 1.
        switch (mode) {
            case 0:
                chooseFormat(activity, "wav", activity.wavLayout, activity.formatWavText);
                return;
            case 2:
                chooseFormat(activity, "ogg", activity.oggLayout, activity.formatOggText);
                return;
            default:
                break;
        }
        // Pending preview updates are cancelled and the video is paused, so the preview does not
        // keep running behind the progress dialog.
        activity.progressHandler.removeCallbacks(activity.progressRunnable);
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            activity.playPauseImage.setImageResource(R.drawable.play_btn);
        }
        File dir = new File("/storage/emulated/0/Download/MusicEditor/VideoToMp3");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name carries a timestamp to the second. The "-y" argument below lets FFmpeg
        // overwrite an existing file of the same name instead of stopping to ask.
        activity.outputPath = String.valueOf(new File(dir, "/VideoToMp3_" + new SimpleDateFormat("yyyyMMdd'_'HHmmss").format(new Date()) + "." + activity.format));
        // An untouched range bar leaves endValue at 0, which stands for the end of the video.
        int end = activity.endValue == 0 ? (int) VideoToMp3VideoListFragment.videoList.get(activity.selectedPos).getVideoDuration() : activity.endValue;
        // For example, with startValue 5000, endValue 0 and a 60000 ms video, selectedDuration is
        // 60000 - 5000 = 55000 ms.
        activity.selectedDuration = end - activity.startValue;
        // -ss and -t take seconds, so 5000 ms and 55000 ms are passed as "5.0" and "55.0". -vn
        // drops the video stream so only sound is written.
        ArrayList<String> args = new ArrayList<>(Arrays.asList("-y", "-i", activity.videoPath,
                "-ss", String.valueOf(activity.startValue / 1000.0), "-t", String.valueOf(activity.selectedDuration / 1000.0), "-vn"));
        // wav takes its encoder from the extension, as in the convert job.
        if (activity.format.equals("mp3")) {
            args.addAll(Arrays.asList("-acodec", "libmp3lame"));
        } else if (activity.format.equals("ogg")) {
            args.addAll(Arrays.asList("-acodec", "libvorbis"));
        } else if (activity.format.equals("aac") || activity.format.equals("m4a")) {
            args.addAll(Arrays.asList("-acodec", "aac"));
        }
        // FFmpeg treats the last argument as the output file, so the path must be added after
        // every option.
        args.add(activity.outputPath);
        activity.progressNameText.setText("Processing...");
        TextViewUtils.setJoinedText("0", "", activity.progressPercentText);
        // The dialog cannot be dismissed while the asynchronous job runs; only the completion
        // callback's handling closes it.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        // The statistics callback is set globally through Config before the job starts, so the
        // first progress reports already reach this object.
        Config.enableStatisticsCallback(this);
        FFmpeg.executeAsync(args.toArray(new String[0]), this);
    }

    @Override
    public void apply(Statistics statistics) {
        // This passes FFmpeg's processed time together with the range length computed in onClick,
        // so selectedDuration must be set before the job is started.
        SongListStatisticsCallback.show(activity, statistics.getTime(), activity.selectedDuration,
                activity.progressNameText, activity.progressPercentText);
    }

    @Override
    public void apply(long executionId, int returnCode) {
        // The return code and the outputPath chosen in onClick go to ResultCallback.finish, which
        // is also given the dialog opened for the job.
        ResultCallback.finish(activity, activity.progressDialog, activity.outputPath, returnCode);
    }
}

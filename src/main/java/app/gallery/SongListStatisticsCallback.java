package app.gallery;

import android.app.Activity;
import android.widget.TextView;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.music.editor.audioeditor.music_gallery.SongListActivity;

import bririvo.TextViewUtils;

// Progress of the reverse job, against the song's length
public class SongListStatisticsCallback implements StatisticsCallback {
    public final SongListActivity activity;

    public SongListStatisticsCallback(SongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(Statistics statistics) {
        show(activity, statistics.getTime(), activity.durationMs, activity.progressName, activity.progressPercent);
    }

    /**
     * Shows the output time reached as a percentage of total (both in ms) in an editor's process
     * dialog, capped at 99 like the trim and split ones. Statistics arrive on ffmpeg's thread, so
     * the views are set on the UI thread.
     */
    public static void show(Activity activity, long time, long total, TextView nameView, TextView percentView) {
        activity.runOnUiThread(() -> {
            int percent = (int) ((float) time / total * 100.0f);
            nameView.setText("Processing...");
            TextViewUtils.setJoinedText(String.valueOf(percent > 99 ? 99 : percent), "", percentView);
        });
    }
}

/*
 * Turns FFmpeg statistics into a percentage on the UI thread and shows it with the "ObneVel 2"
 * label.
 */
package obnevel;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.music.editor.audioeditor.split.ObneVelActivity;

public class SplitStatisticsCallback implements StatisticsCallback {

    public final ObneVelActivity activity;

    public SplitStatisticsCallback(ObneVelActivity activity) {
        this.activity=activity;
    }

    @Override
    public void apply(Statistics statistics) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same ratio as SplitProgressCallback, but with no cap: time 4500 of duration 5000
                // shows 90, and a time past the duration shows over 100.
                int progress = (int) ((float) statistics.getTime() / activity.duration * 100);
                final String progressPer = String.valueOf(progress);
                activity.showProgress(progressPer, "Completing ObneVel 2...", "Processing...");
            }
        });
    }
}

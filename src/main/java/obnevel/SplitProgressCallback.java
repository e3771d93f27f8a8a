/*
 * Turns FFmpeg statistics into a percentage on the UI thread and shows it with the "ObneVel 1"
 * label, capped at 99.
 */
package obnevel;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.music.editor.audioeditor.split.ObneVelActivity;

public class SplitProgressCallback implements StatisticsCallback {

    public final ObneVelActivity activity;

    public SplitProgressCallback(ObneVelActivity activity) {
        this.activity=activity;
    }

    @Override
    public void apply(Statistics statistics) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Float division keeps fractions: time 4500 of duration 5000 gives 90, and 5200
                // gives 104, shown as 99. A zero duration gives Infinity, which is cast to
                // Integer.MAX_VALUE and shown as 99.
                int progressTime = (int) ((float) statistics.getTime() / activity.duration * 100);
                String perProgress = String.valueOf(progressTime > 99 ? 99 : progressTime);
                activity.showProgress(perProgress, "Completing ObneVel 1...", "Processing...");
            }
        });
    }
}

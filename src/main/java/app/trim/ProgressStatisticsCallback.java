/*
 * Receives FFmpeg statistics during a trim and shows the share of the selected range processed so
 * far as a percentage.
 */
package app.trim;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.music.editor.audioeditor.trim.SongTrimActivity;

import bririvo.TextViewUtils;

public class ProgressStatisticsCallback implements StatisticsCallback {
    public final SongTrimActivity activity;

    public ProgressStatisticsCallback(SongTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(final Statistics statistics) {
        // Views are changed only on the UI thread, so the update is posted there.
        this.activity.runOnUiThread(() -> {
            // Processed time is divided by the range length in ms: time 15000 with start 10000 and
            // end 40000 gives 15000 / 30000 * 100 = 50.
            int percent = (int) ((float) statistics.getTime() / (this.activity.trimEndMs - this.activity.startMs) * 100.0f);
            // Capped at 99 while work is running; for example, a computed 104 shows as 99.
            String displayPercent = String.valueOf(percent > 99 ? 99 : percent);
            activity.progressName.setText("Processing...");
            TextViewUtils.setJoinedText(displayPercent, "", activity.progressPercent);
        });
    }
}

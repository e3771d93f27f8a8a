/*
 * Turns each FFmpeg progress report into a percentage of expectedDurationMs. The text views are
 * updated on the UI thread because the reports arrive from FFmpeg's callback. The value is capped
 * at 99, so 100 is never shown here.
 */
package bririvo;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.music.editor.audioeditor.audio_motion.BririVoActivity;

public class ProgressStatisticsCallback implements StatisticsCallback {
    public final BririVoActivity activity;

    public ProgressStatisticsCallback(BririVoActivity activity) {
        this.activity = activity;
    }

    @Override

    public void apply(Statistics statistics) {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public final void run() {

                        float time = (float) statistics.getTime();
                        // For example, 30000 ms processed of an expected 60000 gives 50.
                        int percent = (int) ((time / (float) activity.expectedDurationMs) * 100);
                        if (percent > 99) {
                            percent = 99;
                        }
                        activity.progressNameText.setText("Processing...");
                        TextViewUtils.setJoinedText(String.valueOf(percent), "", activity.progressPercentText);
                    }
                });
    }
}

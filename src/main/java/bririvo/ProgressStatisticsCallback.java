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

                        float f = (float) statistics.getTime();
                        int per = (int) ((f / (float) activity.playbackProgress) * (float) 100);
                        if (per > 99) {
                            per = 99;
                        }
                        String tmp_pref = String.valueOf(per);
                        String tmp_suff = "";


                        activity.progressNameText.setText("Processing...");
                        TextViewUtils.setJoinedText(tmp_pref, tmp_suff, activity.progressPercentText);
                    }
                });
    }
}

/*
 * Shows mute progress by turning the FFmpeg statistics time into a whole percentage of the
 * activity's audio duration. It writes that percentage, with a "Processing..." label, into the
 * progress views.
 */
package app.bravevel.listener;

import com.arthenica.mobileffmpeg.Statistics;
import com.music.editor.audioeditor.audio_mute.MuteAudioActivity;

import bririvo.TextViewUtils;

public class ProgressUpdater implements Runnable {
    public final MuteAudioActivity activity;
    public final Statistics statistics;

    public ProgressUpdater(MuteAudioActivity activity, Statistics statistics) {
        this.activity = activity;
        this.statistics = statistics;
    }

    @Override
    public void run() {
        statistics.getTime();
        // Float division, then int truncation: 30,000 of 120,000 gives 25. A zero audioDuration
        // gives Integer.MAX_VALUE, or 0 when the time is also zero.
        String progressValue = String.valueOf((int) ((float) statistics.getTime() /
                (float) activity.audioDuration * 100));
        activity.progressNameText.setText("Processing...");
        TextViewUtils.setJoinedText(progressValue, "", activity.progressPercentText);
    }
}

/*
 * Shows the fragment's ffmpeg progress as statistics time over remainingDuration, as a percent
 * capped at 99. Statistics arrive off the main thread, so the views are set inside runOnUiThread.
 */
package audio.listeners;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.music.editor.audioeditor.remove_section.RemoveSectionFragment;

import bririvo.TextViewUtils;

public class RemoveSectionProgressCallback implements StatisticsCallback {
    public final RemoveSectionFragment fragment;

    public RemoveSectionProgressCallback(RemoveSectionFragment removeSectionFragment) {
        this.fragment = removeSectionFragment;
    }

    @Override
    public void apply(final Statistics statistics) {
        fragment.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For example, 4500 of 6000 gives 75. Output time at or past the length still
                // shows 99 until the job ends.
                int percent = (int) ((((float) statistics.getTime()) / fragment.remainingDuration) * 100.0f);
                String percentText = String.valueOf(percent > 99 ? 99 : percent);
                fragment.progressNameText.setText("Processing...");
                TextViewUtils.setJoinedText(percentText, "", fragment.progressPercentText);
            }
        });
    }
}

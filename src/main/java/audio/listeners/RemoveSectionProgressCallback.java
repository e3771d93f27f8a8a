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
        final RemoveSectionFragment fragment2 = this.fragment;
        Runnable r1 = new Runnable() {
            @Override
            public void run() {
                int time = (int) ((((float) statistics.getTime()) / fragment2.remainingDuration) * 100.0f);
                String valueOf = String.valueOf(time > 99 ? 99 : time);
                RemoveSectionFragment removeSectionFragment = fragment2;
                removeSectionFragment.progressNameText.setText("Processing...");
                TextViewUtils.setJoinedText(valueOf, "", removeSectionFragment.progressPercentText);
            }
        };
        fragment2.runOnUiThread(r1);
    }
}

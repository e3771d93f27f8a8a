package audio.listeners;

import android.os.Handler;

import com.music.editor.audioeditor.remove_section.RemoveSectionFragment;

public class PlaybackProgressUpdater implements Runnable {
    public final RemoveSectionFragment fragment;
    public final Handler handler;

    public PlaybackProgressUpdater(RemoveSectionFragment removeSectionFragment, Handler handler2) {
        this.fragment = removeSectionFragment;
        this.handler = handler2;
    }

    @Override
    public void run() {
        try {
            RemoveSectionFragment removeSectionFragment = this.fragment;
            removeSectionFragment.pendingState = RemoveSectionFragment.mediaPlayer.getCurrentPosition();
            RemoveSectionFragment removeSectionFragment2 = this.fragment;
            removeSectionFragment2.progressSeekbar.setProgress(removeSectionFragment2.pendingState);
            RemoveSectionFragment removeSectionFragment3 = this.fragment;
            removeSectionFragment3.currentPosText.setText(removeSectionFragment3.formatDuration(removeSectionFragment3.pendingState));
            this.handler.postDelayed(this, 100);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}

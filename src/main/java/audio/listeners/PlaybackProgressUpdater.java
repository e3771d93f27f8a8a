/*
 * Polls the remove-section fragment's static player and copies its current position into the
 * fragment's position field, seek bar and formatted position text. It then reposts itself on the
 * same handler every 100 ms, so one run starts a loop that keeps going.
 */
package audio.listeners;

import android.os.Handler;

import com.music.editor.audioeditor.remove_section.RemoveSectionFragment;

public class PlaybackProgressUpdater implements Runnable {
    public final RemoveSectionFragment fragment;
    public final Handler handler;

    public PlaybackProgressUpdater(RemoveSectionFragment removeSectionFragment, Handler handler) {
        this.fragment = removeSectionFragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            fragment.playbackPosition = RemoveSectionFragment.mediaPlayer.getCurrentPosition();
            fragment.progressSeekbar.setProgress(fragment.playbackPosition);
            fragment.currentPosText.setText(fragment.formatDuration(fragment.playbackPosition));
            this.handler.postDelayed(this, 100);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Each run copies the static player's position in milliseconds into savedPlaybackPosition and
 * shows it on the seek bar and the time label. It then posts itself again on the given handler
 * after 1000 ms, so a single post starts a loop that goes on until the callback is removed. An
 * IllegalStateException from the player skips the repost, which ends the loop.
 */
package fb;

import android.os.Handler;
import android.text.format.DateUtils;

import com.music.editor.audioeditor.volume.VolumeAudioActivity;

// Moves the volume screen's seek bar and time with the player, once a second
public class SeekbarProgressUpdater implements Runnable {
    public final VolumeAudioActivity activity;
    public final Handler handler;

    public SeekbarProgressUpdater(VolumeAudioActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            activity.savedPlaybackPosition = VolumeAudioActivity.mediaPlayer.getCurrentPosition();
            activity.musicSeekBar.setProgress(activity.savedPlaybackPosition);
            // The integer division drops the milliseconds before formatting. For example, 83500 ms
            // becomes 83 seconds, shown as "01:23".
            activity.currentPositionView.setText(DateUtils.formatElapsedTime(activity.savedPlaybackPosition / 1000));
            handler.postDelayed(this, 1000);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}

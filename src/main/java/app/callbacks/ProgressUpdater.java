/*
 * Refreshes a ShareActivity's playback display once a second. Each run reads the player position,
 * shows it through formatTime, moves the seek bar and reposts itself on the given handler. When a
 * call throws IllegalStateException, the trace is printed and no repost is made, so the loop
 * stops.
 */
package app.callbacks;

import android.os.Handler;

import com.music.editor.audioeditor.activity.ShareActivity;

public class ProgressUpdater implements Runnable {
    public final ShareActivity activity;
    public final Handler handler;

    public ProgressUpdater(ShareActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            this.activity.currentPosition = this.activity.mediaPlayer.getCurrentPosition();
            this.activity.currentPositionText.setText(this.activity.formatTime(this.activity.currentPosition));
            this.activity.audioSeekBar.setProgress(this.activity.currentPosition);
            this.handler.postDelayed(this, 1000);
        } catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
        }
    }
}

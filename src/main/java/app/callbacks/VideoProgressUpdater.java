/*
 * Polls the share screen's video every 100 ms, copying its position into currentPosition, the time
 * label and the seek bar, and reposts itself on the given handler.
 */
package app.callbacks;

import android.os.Handler;

import com.music.editor.audioeditor.activity.ShareVideoActivity;

public class VideoProgressUpdater implements Runnable {
    public final Handler handler;
    public final ShareVideoActivity activity;

    public VideoProgressUpdater(ShareVideoActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            activity.currentPosition = activity.videoView.getCurrentPosition();
            activity.currentPosText.setText(activity.formatTime(activity.currentPosition));
            activity.seekBar.setProgress(activity.currentPosition);
            // Reposting happens only after the updates succeed; an IllegalStateException skips it
            // and ends the polling chain.
            handler.postDelayed(this, 100);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}

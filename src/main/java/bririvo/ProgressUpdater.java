/*
 * Copies the shared MediaPlayer's position to the seek bar and the position label, then posts
 * itself to the given handler to run again one second later.
 */
package bririvo;

import android.os.Handler;

import com.music.editor.audioeditor.audio_motion.BririVoActivity;

public class ProgressUpdater implements Runnable {
    public final BririVoActivity activity;
    public final Handler handler;

    public ProgressUpdater(BririVoActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            activity.currentPosition = BririVoActivity.mediaPlayer.getCurrentPosition();
            activity.musicSeekBar.setProgress(activity.currentPosition);
            activity.positionText.setText(activity.formatTime(activity.currentPosition));
            // It is reposted only after a successful read. An IllegalStateException from the
            // player ends the loop until something posts the runnable again.
            handler.postDelayed(this, 1000);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}

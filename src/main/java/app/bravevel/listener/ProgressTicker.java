/*
 * Polls the mute screen's player every 100 ms. It copies the current position into the seek bar
 * and the formatted time label, then reposts itself on the same handler. The loop stops once the
 * player throws IllegalStateException, because the catch skips the repost.
 */
package app.bravevel.listener;

import android.os.Handler;

import com.music.editor.audioeditor.audio_mute.MuteAudioActivity;

public class ProgressTicker implements Runnable {
    public final MuteAudioActivity activity;
    public final Handler handler;

    public ProgressTicker(MuteAudioActivity activity,
                          Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            activity.currentPositionMs = activity.mediaPlayer.getCurrentPosition();
            activity.muteSeekBar.setProgress(activity.currentPositionMs);
            activity.currentPosText.setText(activity.formatTime(activity.currentPositionMs));
            handler.postDelayed(this, 100);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}

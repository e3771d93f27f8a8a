/*
 * Polls the shared media player once a second and copies its position into the activity's seek bar
 * and time label, rescheduling itself through the given handler.
 */
package obnevel;

import android.os.Handler;

import com.music.editor.audioeditor.split.ObneVelActivity;

public class PlaybackProgressUpdater implements Runnable{

    public final ObneVelActivity activity;
    public final Handler handler;

    public PlaybackProgressUpdater(ObneVelActivity activity, Handler handler) {
        this.activity=activity;
        this.handler=handler;
    }

    @Override
    public void run() {
        try {
            activity.playbackPosition = ObneVelActivity.mediaPlayer.getCurrentPosition();
            activity.progressSeekbar.setProgress(activity.playbackPosition);
            activity.positionText.setText(activity.formatDuration(activity.playbackPosition));
            handler.postDelayed(this, 1000);
        } catch (IllegalStateException e) {
            // The exception skips postDelayed above, so polling stops until this runnable is
            // posted again.
            e.printStackTrace();
        }
    }
}

/*
 * Polls the activity's static media player, writes the position to the activity, and shows it as
 * formatted text and seek-bar progress. It then reposts itself every 10 ms on the handler, so it
 * runs until removed from the handler.
 */
package app.trim;

import android.os.Handler;

import com.music.editor.audioeditor.trim.SongTrimActivity;

public class PlaybackProgressUpdater implements Runnable {
    public final SongTrimActivity activity;
    public final Handler handler;

    public PlaybackProgressUpdater(SongTrimActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            activity.playbackPosition = SongTrimActivity.mediaPlayer.getCurrentPosition();
            activity.currentPositionText.setText(activity.formatDuration(activity.playbackPosition));
            activity.trimSeekBar.setProgress(activity.playbackPosition);
            handler.postDelayed(this, 10);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}

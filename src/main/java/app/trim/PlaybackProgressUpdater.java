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
            activity.trimState = SongTrimActivity.mediaPlayer.getCurrentPosition();
            activity.currentPositionText.setText(activity.formatDuration(activity.trimState));
            activity.trimSeekBar.setProgress(activity.trimState);
            handler.postDelayed(this, 10);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}

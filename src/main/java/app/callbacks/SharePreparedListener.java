/*
 * Once the media player is prepared, this copies its position and duration into ShareActivity and
 * shows the start position. It then builds a seek-bar handler through SeekBarUtils and schedules a
 * ProgressUpdater on it for one second later.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;

import com.music.editor.audioeditor.activity.ShareActivity;

public final class SharePreparedListener implements MediaPlayer.OnPreparedListener {
    public final ShareActivity shareActivity;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        shareActivity.currentPosition = shareActivity.mediaPlayer.getCurrentPosition();
        // The duration is read here because MediaPlayer reports it only after preparation.
        shareActivity.duration = shareActivity.mediaPlayer.getDuration();
        shareActivity.currentPositionText.setText(shareActivity.formatTime(shareActivity.currentPosition));
        Handler handler = SeekBarUtils.createSeekHandler(shareActivity.audioSeekBar, shareActivity.duration);
        handler.postDelayed(new ProgressUpdater(shareActivity, handler), 1000L);
    }

    public SharePreparedListener(ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }
}

/*
 * Seeks the share screen's video when the user lets go of the seek bar; progress changes while
 * dragging and the start of a touch are ignored.
 */
package app.callbacks;

import android.widget.SeekBar;

import com.music.editor.audioeditor.activity.ShareVideoActivity;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ShareVideoActivity activity;

    public SeekBarListener(ShareVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so dragging alone does not move the video.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is in milliseconds, the same unit VideoProgressUpdater writes into the bar.
        activity.currentPosition = seekBar.getProgress();
        activity.videoView.seekTo(activity.currentPosition);
    }
}

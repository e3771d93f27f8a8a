package seekbar;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.trim.SongTrimActivity;

/**
 * Takes the trim range when the user lets go of the range bar (values in ms): sets startMs and
 * endMs and their labels, moves the player to the start and restarts the runnable that pauses at
 * the end.
 */
public final class RangeFinalValueListener implements OnRangeSeekbarFinalValueListener {
    public final SongTrimActivity activity;

    public RangeFinalValueListener(SongTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void finalValue(Number min, Number max) {
        activity.startMs = min.longValue();
        activity.endMs = max.longValue();
        activity.startText.setText(activity.formatDuration(activity.startMs));
        activity.endText.setText(activity.formatDuration(activity.endMs));
        SongTrimActivity.mediaPlayer.seekTo((int) activity.startMs);
        if (SongTrimActivity.mediaPlayer.isPlaying()) {
            activity.playPauseButton.setImageResource(R.drawable.pause_btn);
        }
        activity.progressHandler.postDelayed(activity.progressRunnable, 1L);
    }
}

package mute;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.audio_mute.MuteAudioActivity;

/**
 * Takes the range to mute when the user lets go of the range bar (values in ms), as the trim
 * screen's RangeFinalValueListener does.
 */
public final class MuteRangeListener implements OnRangeSeekbarFinalValueListener {
    public final MuteAudioActivity activity;

    public MuteRangeListener(MuteAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void finalValue(Number min, Number max) {
        activity.startMs = min.longValue();
        activity.endMs = max.longValue();
        activity.startTimeText.setText(activity.formatTime(activity.startMs));
        activity.endTimeText.setText(activity.formatTime(activity.endMs));
        activity.mediaPlayer.seekTo((int) activity.startMs);
        if (activity.mediaPlayer.isPlaying()) {
            activity.playPauseButton.setImageResource(R.drawable.pause_btn);
        }
        activity.handler.postDelayed(activity.progressRunnable, 1L);
    }
}

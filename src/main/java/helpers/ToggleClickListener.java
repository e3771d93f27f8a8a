/*
 * Mode 0 drives the preview through the activity's videoView, playPauseImage, playState and
 * progress runnable. Mode 1 picks mp3, and any other mode picks m4a through the shared
 * chooseFormat.
 */
package helpers;

import android.view.View;

import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.videotomp3.VideoToMp3Activity;

/**
 * Mode 0 plays or pauses the video; a stop at the range end (playState 2) plays the range again
 * from its start. Modes 1 and 2 choose mp3 and m4a.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final VideoToMp3Activity activity;
    public final int mode;

    public ToggleClickListener(VideoToMp3Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Pending updates are cancelled on every toggle. Without this, a resume through
                // startProgressUpdates could leave two update loops running together.
                activity.progressHandler.removeCallbacks(activity.progressRunnable);
                if (activity.videoView.isPlaying()) {
                    activity.videoView.pause();
                    activity.playPauseImage.setImageResource(R.drawable.play_btn);
                    return;
                }
                // After a stop at the range end, the seek and the reset to playState 1 must happen
                // before start(), or playback would continue past the range end.
                if (activity.playState == 2) {
                    activity.videoView.seekTo(activity.startValue);
                    activity.playState = 1;
                }
                activity.videoView.start();
                activity.playPauseImage.setImageResource(R.drawable.pause_btn);
                activity.startProgressUpdates();
                return;
            case 1:
                ActionClickListener.chooseFormat(activity, "mp3", activity.mp3Layout, activity.formatMp3Text);
                return;
            default:
                ActionClickListener.chooseFormat(activity, "m4a", activity.m4aLayout, activity.formatM4aText);
        }
    }
}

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
        VideoToMp3Activity a = activity;
        switch (mode) {
            case 0:
                a.progressHandler.removeCallbacks(a.progressRunnable);
                if (a.videoView.isPlaying()) {
                    a.videoView.pause();
                    a.playPauseImage.setImageResource(R.drawable.play_btn);
                    return;
                }
                if (a.playState == 2) {
                    a.videoView.seekTo(a.startValue);
                    a.playState = 1;
                }
                a.videoView.start();
                a.playPauseImage.setImageResource(R.drawable.pause_btn);
                a.startProgressUpdates();
                return;
            case 1:
                ActionClickListener.chooseFormat(a, "mp3", a.mp3Layout, a.formatMp3Text);
                return;
            default:
                ActionClickListener.chooseFormat(a, "m4a", a.m4aLayout, a.formatM4aText);
        }
    }
}

/*
 * This is one of three listener types that split the screen's buttons by a constructor mode. Any
 * mode other than 0 picks aac through ActionClickListener.chooseFormat, which updates the
 * highlight and activity.format together.
 */
package helpers;

import android.view.View;

import com.music.editor.audioeditor.videotomp3.VideoToMp3Activity;

/**
 * Mode 0 goes back; mode 1 chooses aac.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final VideoToMp3Activity activity;
    public final int mode;

    public OptionClickListener(VideoToMp3Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.onBackPressed();
        } else {
            ActionClickListener.chooseFormat(activity, "aac", activity.aacLayout, activity.formatAacText);
        }
    }
}

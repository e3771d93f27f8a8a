package obnevel;

import android.media.MediaPlayer;
import android.view.View;

import com.music.editor.audioeditor.split.ObneVelActivity;

/**
 * One shared instance serves every view, since the listener holds no state.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public static final PlayerClickListener INSTANCE;

    @Override
    public final void onClick(View view)
    {
        MediaPlayer mediaPlayer;
        mediaPlayer = ObneVelActivity.mediaPlayer;
    }

    static {
        PlayerClickListener listener = new PlayerClickListener();
        INSTANCE = listener;
    }
}

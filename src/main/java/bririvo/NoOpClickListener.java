package bririvo;

import android.media.MediaPlayer;
import android.view.View;

import com.music.editor.audioeditor.audio_motion.BririVoActivity;

// Click listener that ignores the click
public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
        MediaPlayer media = BririVoActivity.mediaPlayer;
    }
}

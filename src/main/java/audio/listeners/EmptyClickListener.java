package audio.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.music.editor.audioeditor.remove_section.RemoveSectionFragment;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        MediaPlayer mediaPlayer = RemoveSectionFragment.mediaPlayer;
    }
}

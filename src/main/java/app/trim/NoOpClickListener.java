package app.trim;

import android.media.MediaPlayer;
import android.view.View;

import com.music.editor.audioeditor.trim.SongTrimActivity;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        MediaPlayer mediaPlayer = SongTrimActivity.mediaPlayer;
    }
}

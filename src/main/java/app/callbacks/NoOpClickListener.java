package app.callbacks;

import android.view.View;

import com.music.editor.audioeditor.activity.MainActivity3;

/**
 * Listener that deliberately ignores clicks. The shared INSTANCE can be reused.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View v) {
        int i = MainActivity3.DEFAULT_FLAG;
    }
}

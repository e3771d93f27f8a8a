package app.audio.fragments;

import android.view.View;

import app.callbacks.ActionClickListener;
import com.music.editor.audioeditor.R;

/**
 * Trim creations (Download/MusicEditor/AudioTrim); the button opens the song list for a new trim.
 */
public class TrimCreationFragment extends CreationListFragment {

    public TrimCreationFragment() {
        super(R.layout.fragment_trim_creation_fragment,
                R.id.creation_trim_recyclerview,
                R.id.trim_createbtn, "AudioTrim");
    }

    @Override
    public View.OnClickListener createListener() {
        return new ActionClickListener(this);
    }
}

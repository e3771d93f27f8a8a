package app.audio.fragments;

import android.view.View;

import app.callbacks.ActionClickListener;

/**
 * Trim creations (Download/MusicEditor/AudioTrim); the button opens the song list for a new trim.
 */
public class TrimCreationFragment extends CreationListFragment {

    public TrimCreationFragment() {
        super(com.music.editor.audioeditor.R.layout.fragment_trim_creation_fragment,
                com.music.editor.audioeditor.R.id.creation_trim_recyclerview,
                com.music.editor.audioeditor.R.id.trim_createbtn, "AudioTrim");
    }

    @Override
    public View.OnClickListener createListener() {
        return new ActionClickListener(this);
    }
}

package app.audio.fragments;

import android.view.View;

import app.callbacks.ActionClickListener;

/**
 * Convert creations (Download/MusicEditor/AudioConvert); the button opens the song list for a new conversion.
 */
public class ConvertFragment extends CreationListFragment {

    public ConvertFragment() {
        super(com.music.editor.audioeditor.R.layout.fragment_convert_creation_fragment,
                com.music.editor.audioeditor.R.id.creation_convert_recyclerview,
                com.music.editor.audioeditor.R.id.convert_createbtn, "AudioConvert");
    }

    @Override
    public View.OnClickListener createListener() {
        return new ActionClickListener(this);
    }
}

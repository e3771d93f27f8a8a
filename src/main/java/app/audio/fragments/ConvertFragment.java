package app.audio.fragments;

import android.view.View;

import app.callbacks.ActionClickListener;
import com.music.editor.audioeditor.R;

/**
 * Convert creations (Download/MusicEditor/AudioConvert); the button opens the song list for a new conversion.
 */
public class ConvertFragment extends CreationListFragment {

    public ConvertFragment() {
        super(R.layout.fragment_convert_creation_fragment,
                R.id.creation_convert_recyclerview,
                R.id.convert_createbtn, "AudioConvert");
    }

    @Override
    public View.OnClickListener createListener() {
        return new ActionClickListener(this);
    }
}

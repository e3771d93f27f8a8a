package app.audio.fragments;

import android.view.View;

import app.bravevel.listener.ClickHandler;
import com.music.editor.audioeditor.R;

/**
 * Split creations (Download/MusicEditor/AudioSplit); the button opens the song list for a new split.
 */
public class SplitFragment extends CreationListFragment {

    public SplitFragment() {
        super(R.layout.fragment_split_creation_fragment,
                R.id.creation_split_recyclerview,
                R.id.split_createbtn, "AudioSplit");
    }

    @Override
    public View.OnClickListener createListener() {
        return new ClickHandler(this);
    }
}

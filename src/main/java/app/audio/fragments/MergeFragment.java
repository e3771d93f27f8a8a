package app.audio.fragments;

import android.view.View;

import app.bravevel.listener.ClickHandler;
import com.music.editor.audioeditor.R;

/**
 * Merge creations (Download/MusicEditor/AudioMerge); the button opens the song picker in merge mode.
 */
public class MergeFragment extends CreationListFragment {

    public MergeFragment() {
        super(R.layout.fragment_merge_creation_fragment,
                R.id.creation_merge_recyclerview,
                R.id.merge_createbtn, "AudioMerge");
    }

    @Override
    public View.OnClickListener createListener() {
        return new ClickHandler(this);
    }
}

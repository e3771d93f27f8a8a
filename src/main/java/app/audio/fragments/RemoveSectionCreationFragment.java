package app.audio.fragments;

import android.view.View;

import app.callbacks.ActionClickListener;
import com.music.editor.audioeditor.R;

/**
 * Remove-section creations (Download/MusicEditor/RemoveSection); the button opens the song list for a new cut.
 */
public class RemoveSectionCreationFragment extends CreationListFragment {

    public RemoveSectionCreationFragment() {
        super(R.layout.fragment_remove_section_creation_fragment,
                R.id.creation_remove_section_recyclerview,
                R.id.remove_section_createbtn, "RemoveSection");
    }

    @Override
    public View.OnClickListener createListener() {
        return new ActionClickListener(this);
    }
}

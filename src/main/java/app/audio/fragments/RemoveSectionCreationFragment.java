package app.audio.fragments;

import android.view.View;

import app.callbacks.ActionClickListener;

/**
 * Remove-section creations (Download/MusicEditor/RemoveSection); the button opens the song list for a new cut.
 */
public class RemoveSectionCreationFragment extends CreationListFragment {

    public RemoveSectionCreationFragment() {
        super(com.music.editor.audioeditor.R.layout.fragment_remove_section_creation_fragment,
                com.music.editor.audioeditor.R.id.creation_remove_section_recyclerview,
                com.music.editor.audioeditor.R.id.remove_section_createbtn, "RemoveSection");
    }

    @Override
    public View.OnClickListener createListener() {
        return new ActionClickListener(this);
    }
}

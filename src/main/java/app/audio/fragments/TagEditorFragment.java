package app.audio.fragments;

import android.view.View;

import app.callbacks.ClickActionHandler;
import com.music.editor.audioeditor.R;

/**
 * Tag editor creations (Download/MusicEditor/TagEditor); the button opens the song list for a new tag edit.
 */
public class TagEditorFragment extends CreationListFragment {

    public TagEditorFragment() {
        super(R.layout.fragment_tag_editor_creation_fragment,
                R.id.creation_tag_editor_recyclerview,
                R.id.tag_editor_createbtn, "TagEditor");
    }

    @Override
    public View.OnClickListener createListener() {
        return new ClickActionHandler(this);
    }
}

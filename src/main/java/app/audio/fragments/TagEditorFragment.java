package app.audio.fragments;

import android.view.View;

import app.callbacks.ClickActionHandler;

/**
 * Tag editor creations (Download/MusicEditor/TagEditor); the button opens the song list for a new tag edit.
 */
public class TagEditorFragment extends CreationListFragment {

    public TagEditorFragment() {
        super(com.music.editor.audioeditor.R.layout.fragment_tag_editor_creation_fragment,
                com.music.editor.audioeditor.R.id.creation_tag_editor_recyclerview,
                com.music.editor.audioeditor.R.id.tag_editor_createbtn, "TagEditor");
    }

    @Override
    public View.OnClickListener createListener() {
        return new ClickActionHandler(this);
    }
}

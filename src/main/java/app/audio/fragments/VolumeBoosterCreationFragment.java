package app.audio.fragments;

import android.view.View;

import app.callbacks.ClickActionHandler;

/**
 * Volume booster creations (Download/MusicEditor/VolumeBooster); the button opens the song list for a new boost.
 */
public class VolumeBoosterCreationFragment extends CreationListFragment {

    public VolumeBoosterCreationFragment() {
        super(com.music.editor.audioeditor.R.layout.fragment_volume_booster_creation_fragment,
                com.music.editor.audioeditor.R.id.creation_volume_booster_recyclerview,
                com.music.editor.audioeditor.R.id.volume_booster_createbtn, "VolumeBooster");
    }

    @Override
    public View.OnClickListener createListener() {
        return new ClickActionHandler(this);
    }
}

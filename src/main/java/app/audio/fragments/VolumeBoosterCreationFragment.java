package app.audio.fragments;

import android.view.View;

import app.callbacks.ClickActionHandler;
import com.music.editor.audioeditor.R;

/**
 * Volume booster creations (Download/MusicEditor/VolumeBooster); the button opens the song list for a new boost.
 */
public class VolumeBoosterCreationFragment extends CreationListFragment {

    public VolumeBoosterCreationFragment() {
        super(R.layout.fragment_volume_booster_creation_fragment,
                R.id.creation_volume_booster_recyclerview,
                R.id.volume_booster_createbtn, "VolumeBooster");
    }

    @Override
    public View.OnClickListener createListener() {
        return new ClickActionHandler(this);
    }
}

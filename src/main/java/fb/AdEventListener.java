package fb;

import com.music.editor.audioeditor.volume.VolumeAudioActivity;

import app.bravevel.listener.BannerAdListener;

/**
 * The volume screen's banner listener: the mute screen's one, which records in AppConfig.adLoaded
 * whether the shared banner loaded. Neither uses its activity.
 */
public class AdEventListener extends BannerAdListener {
    public AdEventListener(VolumeAudioActivity activity) {
        super(null);
    }
}

package audio.listeners;

import com.music.editor.bravevel.remove_section.RemoveSectionFragment;

import advertising.AdEvent;
import advertising.AdEventListener;
import config.AppConfig;

public class PlaybackStateListener extends AdEventListener {
    public PlaybackStateListener(RemoveSectionFragment removeSectionFragment) {
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onLoadFailed(AdEvent adEvent) {
        AppConfig.adReady = false;
    }

    @Override
    public void onLoaded() {
        AppConfig.adReady = true;
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onClicked() {
    }
}

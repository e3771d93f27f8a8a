package audio.listeners;

import com.music.editor.audioeditor.remove_section.RemoveSectionFragment;

import advertising.AdEvent;
import advertising.AdEventListener;
import db.AppConfig;

public class RemoveSectionAdListener extends AdEventListener {
    public RemoveSectionAdListener(RemoveSectionFragment removeSectionFragment) {
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onLoadFailed(AdEvent adEvent) {
        AppConfig.adLoaded = false;
    }

    @Override
    public void onLoaded() {
        AppConfig.adLoaded = true;
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onClicked() {
    }
}

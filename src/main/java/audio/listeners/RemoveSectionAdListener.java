/*
 * Records in the shared AppConfig.adLoaded whether the remove-section screen's banner ad loaded:
 * true on load, false on failure. The other ad events are ignored, and the fragment passed in is
 * not kept.
 */
package audio.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.music.editor.audioeditor.remove_section.RemoveSectionFragment;

import db.AppConfig;

public class RemoveSectionAdListener extends AdListener {
    public RemoveSectionAdListener(RemoveSectionFragment removeSectionFragment) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adEvent) {
        AppConfig.adLoaded = false;
    }

    @Override
    public void onAdLoaded() {
        AppConfig.adLoaded = true;
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }
}

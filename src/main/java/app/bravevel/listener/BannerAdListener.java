/*
 * Records in the shared AppConfig.adLoaded flag whether the latest banner load succeeded: true on
 * load, false on failure. The other events do nothing, and the activity argument is not kept.
 */
package app.bravevel.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.music.editor.audioeditor.audio_mute.MuteAudioActivity;

import db.AppConfig;

public class BannerAdListener extends AdListener {
    public BannerAdListener(MuteAudioActivity activity) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adEvent) {
        AppConfig.adLoaded = false;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded() {
        AppConfig.adLoaded = true;
    }
}

/*
 * Keeps the shared AppConfig.adLoaded flag in step with the latest ad request: it is set true when
 * an ad loads and false when loading fails. The other ad events do nothing.
 */
package bririvo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.music.editor.audioeditor.audio_motion.BririVoActivity;

import db.AppConfig;

public class AdEventListenerAdapter extends AdListener {

    /**
     * The activity argument is accepted but not kept.
     */
    public AdEventListenerAdapter(BririVoActivity activity) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError event) {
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

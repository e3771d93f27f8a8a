package app.callbacks;

import com.music.editor.audioeditor.activity.ExitActivity;
import db.AppConfig;
import app.ads.AdEvent;
import app.ads.AdEventListener;

/**
 * adLoaded reflects only the last load outcome; open, close and click events change nothing.
 */
public class ExitAdListener extends AdEventListener {
    public ExitAdListener(ExitActivity exitActivity) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(AdEvent adEvent) {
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

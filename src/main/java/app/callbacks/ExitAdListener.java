package app.callbacks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.music.editor.audioeditor.activity.ExitActivity;
import db.AppConfig;

/**
 * adLoaded reflects only the last load outcome; open, close and click events change nothing.
 */
public class ExitAdListener extends AdListener {
    public ExitAdListener(ExitActivity exitActivity) {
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

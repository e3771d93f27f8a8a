package app.callbacks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.music.editor.audioeditor.activity.ShareActivity;

import db.AppConfig;

/**
 * Only onAdFailedToLoad and onAdLoaded change state: the first sets
 * AppConfig.mediumRectangleLoaded to false and the second sets it to true. The activity is not
 * kept.
 */
public class ShareAdCallback extends AdListener {

    public ShareAdCallback(ShareActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adEvent) {
        AppConfig.mediumRectangleLoaded = false;
    }

    @Override
    public void onAdLoaded() {
        AppConfig.mediumRectangleLoaded = true;

    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }
}

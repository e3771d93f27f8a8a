package app.callbacks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.music.editor.audioeditor.activity.ShareVideoActivity;

import db.AppConfig;

/**
 * AppConfig.mediumRectangleLoaded follows the last load result, set on load and cleared on failure. Other
 * events do nothing, and the activity is not kept.
 */
public class ShareVideoAdListener extends AdListener {
    public ShareVideoAdListener(ShareVideoActivity activity) {
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError event) {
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
    public void onAdOpened() {

    }
}

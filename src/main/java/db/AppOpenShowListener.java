package db;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.utils.AppOpenManager;

/**
 * Show callback of the app-open ad: once the ad is dismissed or fails to show, the manager drops
 * it and loads the next one.
 */
public class AppOpenShowListener extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenShowListener(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        manager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}

/*
 * Records in the shared AppConfig.adLoaded whether the trim screen's banner ad loaded. The other
 * ad events are ignored, and the activity passed in is not kept.
 */
package app.trim;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.music.editor.audioeditor.trim.SongTrimActivity;

import db.AppConfig;

public class TrimBannerAdListener extends AdListener {
    public TrimBannerAdListener(SongTrimActivity songTrimActivity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adEvent) { AppConfig.adLoaded = false; }

    @Override
    public void onAdClosed() {}

    @Override
    public void onAdClicked() {}

    @Override
    public void onAdLoaded() { AppConfig.adLoaded = true; }

    @Override
    public void onAdOpened() {}
}

/*
 * Runs when a full-screen interstitial shown from MainActivity3 ends, whether it was dismissed or
 * failed to show. Either way it clears the shared AppConfig.interstitialAd, starts loading the
 * next one, clears adShowing, then opens VideoToMp3VideoListFragment. The list opens only after
 * the ad has finished.
 */
package app.callbacks;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.music_gallery.VideoToMp3VideoListFragment;
import db.AppConfig;

public class VideoToMp3Callback extends FullScreenContentCallback {
    public final MainActivity3 activity;

    public VideoToMp3Callback(MainActivity3 activity) {
        this.activity = activity;
    }

    /**
     * Only a dismissed ad resets clickCount; a failed show leaves the counter as it is.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        AppConfig.clickCount = 0;
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(this.activity);
        AppConfig.adShowing = false;
        // Unlike the merge callback, no edit_type extra is sent with this intent.
        this.activity.startActivity(new Intent(this.activity, VideoToMp3VideoListFragment.class));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(this.activity);
        AppConfig.adShowing = false;
        this.activity.startActivity(new Intent(this.activity, VideoToMp3VideoListFragment.class));

    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}

/*
 * Runs when a full-screen interstitial shown from MainActivity3 ends. Whether the ad is dismissed
 * or fails to show, it clears the shared AppConfig.interstitialAd, starts loading the next one and
 * clears adShowing. It then opens MergeSongListFragment with edit_type "merge". Navigation waits
 * for the ad to finish, so the merge list opens only after the ad is gone.
 */
package app.callbacks;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.music_gallery.MergeSongListFragment;
import db.AppConfig;

public class MergeNavigationCallback extends FullScreenContentCallback {
    public final MainActivity3 activity;

    public MergeNavigationCallback(MainActivity3 mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Only a dismissed ad resets clickCount; a failed show keeps it.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        AppConfig.clickCount = 0;
        AppConfig.interstitialAd = null;
        // The used ad is dropped and a fresh one requested at once, because an interstitial object
        // can be shown only once.
        AppConfig.loadInterstitialAd(this.activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(this.activity, MergeSongListFragment.class);
        intent.putExtra("edit_type", "merge");
        this.activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(this.activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(this.activity, MergeSongListFragment.class);
        intent.putExtra("edit_type", "merge");
        this.activity.startActivity(intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}

/*
 * Runs when an interstitial shown from MainActivity3 closes or fails, then opens the user's saved
 * creations. It keeps the shared AppConfig ad fields in step: the shown ad is dropped, a fresh
 * load is requested and adShowing is cleared.
 */
package app.callbacks;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.my_creation.MyCreationActivity;

import db.AppConfig;

/**
 * Both callbacks open MyCreationActivity after dropping the ad and requesting a new one. Only
 * onAdDismissedFullScreenContent() resets clickCount; no edit type extra is sent.
 */
public class MyCreationAction extends FullScreenContentCallback {

    public final MainActivity3 activity;

    public MyCreationAction(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Zero restarts the click count toward the next ad.
        AppConfig.clickCount = 0;
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        // Opened only after the ad state is settled, with the main screen left running.
        activity.startActivity(new Intent(activity, MyCreationActivity.class));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        activity.startActivity(new Intent(activity, MyCreationActivity.class));
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }
}

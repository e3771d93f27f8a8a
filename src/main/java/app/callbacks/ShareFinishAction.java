package app.callbacks;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.activity.ShareActivity;

import db.AppConfig;

/**
 * ShareActionListener attaches this callback. Both paths open MainActivity3 and finish the share
 * screen, so the user returns to the main screen whichever runs. Only
 * onAdDismissedFullScreenContent() resets the click count.
 */
public class ShareFinishAction extends FullScreenContentCallback {

    public final ShareActivity activity;

    public ShareFinishAction(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppConfig.clickCount = 0;
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        activity.startActivity(new Intent(activity, MainActivity3.class));
        activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        activity.startActivity(new Intent(activity, MainActivity3.class));
        activity.finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }
}

/*
 * Runs when the interstitial ad shown before a compress edit ends. Whether the ad is closed or
 * fails to show, it resets AppConfig's ad fields, starts SongListActivity with "edit_type" set to
 * "compress", and then hides MainActivity3's bottom sheet. Only the closed-ad path sets
 * AppConfig.clickCount back to 0.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.music_gallery.SongListActivity;

import db.AppConfig;

public class CompressEditCallback extends FullScreenContentCallback {
    public final MainActivity3 activity;

    public CompressEditCallback(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppConfig.clickCount = 0;
        // The used ad is cleared before loadInterstitialAd runs, so an ad that the call stores is
        // not wiped afterwards.
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(activity, SongListActivity.class);
        intent.putExtra("edit_type", "compress");
        activity.startActivity(intent);
        // The sheet is hidden after the list starts, so it is already closed when the user comes
        // back.
        if (activity.bottomSheetLayout.getVisibility() == View.VISIBLE)
            activity.bottomSheetLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(activity, SongListActivity.class);
        intent.putExtra("edit_type", "compress");
        activity.startActivity(intent);
        if (activity.bottomSheetLayout.getVisibility() == View.VISIBLE)
            activity.bottomSheetLayout.setVisibility(View.GONE);
    }
}

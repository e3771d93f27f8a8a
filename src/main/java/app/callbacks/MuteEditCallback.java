/*
 * Runs when the interstitial ad shown before a mute edit ends. Both the closed and the failed path
 * clear the stored ad, call loadInterstitialAd, clear adShowing, start SongListActivity with
 * "edit_type" set to "mute", and close MainActivity3's bottom sheet. The paths differ only in the
 * click-counter reset.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.music_gallery.SongListActivity;

import db.AppConfig;

public class MuteEditCallback extends FullScreenContentCallback {
    public final MainActivity3 activity;

    public MuteEditCallback(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Only a completed ad resets the click counter. onAdFailedToShowFullScreenContent keeps
        // it, so the next click tries an ad again.
        AppConfig.clickCount = 0;
        // The shown ad is dropped before loadInterstitialAd runs, so an ad that the call stores
        // stays in place.
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(activity, SongListActivity.class);
        intent.putExtra("edit_type", "mute");
        // Both paths start the same list, so the mute edit goes on whether or not an ad was seen.
        activity.startActivity(intent);
        if (activity.bottomSheetLayout.getVisibility() == View.VISIBLE)
            activity.bottomSheetLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(activity, SongListActivity.class);
        intent.putExtra("edit_type", "mute");
        activity.startActivity(intent);
        // The visibility check means a sheet that is already hidden is left alone.
        if (activity.bottomSheetLayout.getVisibility() == View.VISIBLE)
            activity.bottomSheetLayout.setVisibility(View.GONE);
    }
}

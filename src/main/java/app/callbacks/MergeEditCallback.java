/*
 * Runs when the interstitial ad shown before a merge ends. Whether the ad is closed or fails to
 * show, it resets AppConfig's ad fields, starts MergeSongListFragment through an Intent with
 * "edit_type" set to "mix", and hides MainActivity3's bottom sheet. It matches the other edit
 * callbacks except for this target and extra.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.music_gallery.MergeSongListFragment;

import db.AppConfig;

public class MergeEditCallback extends FullScreenContentCallback {
    public final MainActivity3 activity;

    public MergeEditCallback(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppConfig.clickCount = 0;
        // The used ad is nulled before loadInterstitialAd runs, so an ad that the call stores is
        // not wiped afterwards.
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(activity, MergeSongListFragment.class);
        intent.putExtra("edit_type", "mix");
        activity.startActivity(intent);
        // The sheet is hidden after the launch, so it is closed when the user returns.
        if (activity.bottomSheetLayout.getVisibility() == View.VISIBLE)
            activity.bottomSheetLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // clickCount is kept here, so the next click tries an ad again.
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(activity, MergeSongListFragment.class);
        intent.putExtra("edit_type", "mix");
        activity.startActivity(intent);
        if (activity.bottomSheetLayout.getVisibility() == View.VISIBLE)
            activity.bottomSheetLayout.setVisibility(View.GONE);
    }
}

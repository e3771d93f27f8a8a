/*
 * Runs when the interstitial ad shown before a remove edit ends. On both dismissal and failure, it
 * resets AppConfig's ad state, starts SongListActivity with "edit_type" set to "remove", and hides
 * MainActivity3's bottom sheet if it is showing. Only dismissal zeroes the shared click counter.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.music_gallery.SongListActivity;

import db.AppConfig;

public class RemoveEditCallback extends FullScreenContentCallback {
    public final MainActivity3 activity;

    public RemoveEditCallback(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Only a completed ad resets the click counter. onAdFailedToShowFullScreenContent keeps it
        // above the limit.
        AppConfig.clickCount = 0;
        // The used ad is nulled before loadInterstitialAd runs, so an ad that the call stores is
        // not overwritten afterwards.
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(activity, SongListActivity.class);
        intent.putExtra("edit_type", "remove");
        activity.startActivity(intent);
        if (activity.bottomSheetLayout.getVisibility() == View.VISIBLE)
            activity.bottomSheetLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        // The failed path still starts the list, so the remove edit is never blocked by an ad
        // error.
        Intent intent = new Intent(activity, SongListActivity.class);
        intent.putExtra("edit_type", "remove");
        activity.startActivity(intent);
        if (activity.bottomSheetLayout.getVisibility() == View.VISIBLE)
            activity.bottomSheetLayout.setVisibility(View.GONE);
    }
}

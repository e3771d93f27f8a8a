package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.music_gallery.SongListActivity;

import db.AppConfig;

/**
 * Both callbacks open the song list with edit type "split". Only onAdDismissedFullScreenContent()
 * sets AppConfig.clickCount back to 0, so after onAdFailedToShowFullScreenContent() the count
 * keeps growing from where it was.
 */
public class SplitEditAction extends FullScreenContentCallback {

    public final MainActivity3 activity;

    public SplitEditAction(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppConfig.clickCount = 0;
        // The used ad object is dropped before a new load is requested, and adShowing is
        // cleared.
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(activity,
                SongListActivity.class);
        intent.putExtra("edit_type", "split");
        activity.startActivity(intent);
        // The loading view is hidden only if it is still showing.
        if (activity.bottomSheetLayout.getVisibility() == View.VISIBLE)
            activity.bottomSheetLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(activity,
                SongListActivity.class);
        intent.putExtra("edit_type", "split");
        activity.startActivity(intent);
        if (activity.bottomSheetLayout.getVisibility() == View.VISIBLE)
            activity.bottomSheetLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}

package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.music_gallery.SongListActivity;

import db.AppConfig;
import v5.AdCallback;
import v5.AdError;

/**
 * Ad callback for the remove editor. Finishing or failing the ad both open the remove list.
 */
public class RemoveEditCallback extends AdCallback {
    public final MainActivity3 activity;

    public RemoveEditCallback(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinished() {
        // Only a completed ad resets the click counter. onFailure keeps it above the limit.
        AppConfig.clickCount = 0;
        // The used ad is cleared before preloading, so a null value makes the menu skip ads.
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
    public void onFailure(AdError adError) {
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(activity, SongListActivity.class);
        intent.putExtra("edit_type", "remove");
        activity.startActivity(intent);
        if (activity.bottomSheetLayout.getVisibility() == View.VISIBLE)
            activity.bottomSheetLayout.setVisibility(View.GONE);
    }
}

package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.music_gallery.SongListActivity;

import db.AppConfig;
import v5.AdCallback;
import v5.AdError;

public class CompressEditCallback extends AdCallback {
    public final MainActivity3 activity;

    public CompressEditCallback(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinished() {
        AppConfig.clickCount = 0;
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(activity, SongListActivity.class);
        intent.putExtra("edit_type", "compress");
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
        intent.putExtra("edit_type", "compress");
        activity.startActivity(intent);
        if (activity.bottomSheetLayout.getVisibility() == View.VISIBLE)
            activity.bottomSheetLayout.setVisibility(View.GONE);
    }
}

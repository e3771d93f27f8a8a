/*
 * Callback for an interstitial shown before the trim edit on MainActivity3. Both outcomes leave
 * AppConfig with no current ad, a new load requested and adShowing false. The song list then opens
 * in trim mode. The main screen stays open underneath.
 */
package app.callbacks;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.music_gallery.SongListActivity;

import db.AppConfig;

/**
 * Both callbacks open the song list with edit type "trim". Only onAdDismissedFullScreenContent()
 * resets clickCount, and unlike the split, motion and volume actions, the loading view is not
 * touched.
 */
public class TrimEditAction extends FullScreenContentCallback {

    public final MainActivity3 activity;

    public TrimEditAction(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Zero makes the next interstitial wait for a full run of clicks again.
        AppConfig.clickCount = 0;
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        // SongListActivity reads the "edit_type" extra to choose the edit.
        Intent intent = new Intent(activity,
                SongListActivity.class);
        intent.putExtra("edit_type", "trim");
        activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // The count is left as it was here.
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(activity,
                SongListActivity.class);
        intent.putExtra("edit_type", "trim");
        activity.startActivity(intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }
}

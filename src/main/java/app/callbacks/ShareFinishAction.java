package app.callbacks;

import android.content.Intent;

import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.activity.ShareActivity;

import db.AppConfig;
import v5.a_2;
import v5.i_2;

/**
 * ShareActionListener attaches this callback. Both paths open MainActivity3 and finish the share
 * screen, so the user returns to the main screen whichever runs. Only a() resets the click count.
 */
public class ShareFinishAction extends i_2 {

    public final ShareActivity activity;

    public ShareFinishAction(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        AppConfig.clickCount = 0;
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        activity.startActivity(new Intent(activity, MainActivity3.class));
        activity.finish();
    }

    @Override
    public void b(a_2 error) {
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        activity.startActivity(new Intent(activity, MainActivity3.class));
        activity.finish();
    }

    @Override
    public void c() {

    }
}

/*
 * Interstitial-ad callback for the mute screen. Whether the ad is dismissed or fails to show, it
 * drops the held ad, starts loading another and clears the adShowing flag. It then opens
 * ShareActivity with the mute output path as the "path" extra. Only a dismissal also resets the
 * click counter to zero.
 */
package app.bravevel.listener;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.activity.ShareActivity;
import com.music.editor.audioeditor.audio_mute.MuteAudioActivity;

import db.AppConfig;

public class ShareRedirectListener extends FullScreenContentCallback {
    public final MuteAudioActivity activity;

    public ShareRedirectListener(MuteAudioActivity muteAudioActivity) {
        this.activity = muteAudioActivity;
    }

    /**
     * Showing the ad changes nothing, and all work waits for dismissal or failure.
     */
    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppConfig.clickCount = 0;
        // The used ad is released before a replacement is requested, with the activity passed to
        // the loader.
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(this.activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(this.activity, ShareActivity.class);
        intent.putExtra("path", this.activity.outputPath);
        this.activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(this.activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(this.activity, ShareActivity.class);
        intent.putExtra("path", this.activity.outputPath);
        this.activity.startActivity(intent);
    }
}

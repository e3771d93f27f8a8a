package com.music.editor.audioeditor.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import db.AppConfig;

/**
 * When onAdDismissedFullScreenContent() or onAdFailedToShowFullScreenContent() fires, the splash
 * flag clears and the next screen opens. SplashActivity sets this callback after
 * SplashAdFailureListener, which it replaces.
 */
public class SplashAdDismissListener extends FullScreenContentCallback {

    public final SplashActivity splashActivity;

    public SplashAdDismissListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppConfig.splashInProgress = false;
        splashActivity.openNextScreen();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppConfig.splashInProgress = false;
        splashActivity.openNextScreen();
    }
}

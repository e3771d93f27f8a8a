package com.music.editor.audioeditor.activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import db.AppConfig;

import v5.a_2;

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
    public void onAdFailedToShowFullScreenContent(a_2 adError) {
        AppConfig.splashInProgress = false;
        splashActivity.openNextScreen();
    }
}

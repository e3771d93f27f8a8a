package com.music.editor.audioeditor.activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import db.AppConfig;

import v5.a_2;

/**
 * When onAdFailedToShowFullScreenContent reports an ad error, the splash flag clears and
 * navigation proceeds.
 */
public class SplashAdFailureListener extends FullScreenContentCallback {
    public final SplashActivity splashActivity;
    public SplashAdFailureListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(a_2 adError) {
        AppConfig.splashInProgress = false;
        splashActivity.openNextScreen();
    }
}

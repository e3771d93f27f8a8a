package com.music.editor.audioeditor.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import db.AppConfig;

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
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppConfig.splashInProgress = false;
        splashActivity.openNextScreen();
    }
}

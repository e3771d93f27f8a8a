package com.music.editor.audioeditor.activity;

import db.AppConfig;

import v5.a_2;
import v5.i_2;

/**
 * When b reports an ad error, the splash flag clears and navigation proceeds.
 */
public class SplashAdFailureListener extends i_2 {
    public final SplashActivity splashActivity;
    public SplashAdFailureListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void b(a_2 adError) {
        AppConfig.splashInProgress = false;
        splashActivity.openNextScreen();
    }
}

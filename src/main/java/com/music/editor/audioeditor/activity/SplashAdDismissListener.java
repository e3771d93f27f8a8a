package com.music.editor.audioeditor.activity;

import db.AppConfig;

import v5.a_2;
import v5.i_2;

/**
 * When a() (dismissed) or b() (failed to show) fires, the splash flag clears and the next screen
 * opens. SplashActivity sets this callback after SplashAdFailureListener, which it replaces.
 */
public class SplashAdDismissListener extends i_2 {

    public final SplashActivity splashActivity;

    public SplashAdDismissListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void a() {
        AppConfig.splashInProgress = false;
        splashActivity.openNextScreen();
    }

    @Override
    public void b(a_2 adError) {
        AppConfig.splashInProgress = false;
        splashActivity.openNextScreen();
    }
}

package com.music.editor.audioeditor.activity;

import db.AppConfig;

import v5.i_2;

/**
 * When a() fires, the splash flag clears and the next screen opens.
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

}

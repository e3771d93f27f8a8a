/*
 * Shows an app-open ad each time the whole app returns to the foreground. The constructor
 * registers the object for activity callbacks, which track the activity to show on, and for
 * process `ON_START`. On start, if ads are enabled and an ad is already held, it shows that ad
 * unless another ad is showing. Otherwise it starts a timer that polls `AppConfig.configLoaded`
 * and then calls `loadAd`. `loadAd` stores the loaded ad in `appOpenAd` and does nothing while
 * that field holds an ad, so another load only happens after the field is set back to null.
 */
package com.music.editor.audioeditor.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import db.AppConfig;
import db.AppOpenShowListener;


public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * While true, `onStart` never shows an ad and always starts the timer.
     */
    public static boolean adDisabled = false;


    public final App application;
    public AppOpenAd appOpenAd = null;
    /**
     * Set on every activity start and resume, and set to null on any destroy. `onStart` passes it
     * to `show`.
     */
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;


    public AppOpenManager(App app) {
        this.application = app;
        this.application.registerActivityLifecycleCallbacks(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    /**
     * Runs for at most 300000 ms (5 minutes), checking every 10 ms until configLoaded is true. It
     * then loads once and stops. If the flag stays false, onFinish does nothing and no load
     * happens for this start.
     */
    public CountDownTimer timer = new CountDownTimer(300000L, 10L) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (AppConfig.configLoaded) {
                loadAd();
                timer.cancel();
            }

        }

        @Override
        public void onFinish() {
        }
    };


    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (appOpenAd != null) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Storing the ad makes the next `onStart` take the show path and makes later
                // `loadAd` calls return early.
                appOpenAd = ad;


            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        // The load is asynchronous. `appOpenAd` stays null until `onAdLoaded` runs, and a failure
        // leaves it null.
        AppOpenAd.load(
                application, AppConfig.appOpenAdId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }


    /**
     * Runs when the process as a whole comes to the foreground, not for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!adDisabled) {
            if (appOpenAd != null) {
                // An ad that is held but not shown because `adShowing` is true stays stored, and
                // the method returns without starting the timer.
                if (!AppConfig.adShowing){
                    appOpenAd.setFullScreenContentCallback(new AppOpenShowListener(this));
                    appOpenAd.show(currentActivity);

                }
                return;
            }

        }
        timer.start();

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Do nothing.
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Do nothing.
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Do nothing.
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the field for any destroyed activity, even one that is no longer the current
        // activity.
        currentActivity = null;
    }


}

/*
 * Starts the app. Screen metrics are recorded in AppConfig for later ad sizing, the cached native
 * ads are cleared, and then remote configuration is fetched with a Volley POST when online, or the
 * next screen opens after three seconds when offline. openNextScreen picks the main screen or the
 * permission screen from three runtime permissions and finishes the splash. The handler is used
 * only for the offline delay, so onDestroy can drop its pending callback.
 */
package com.music.editor.audioeditor.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.music.editor.audioeditor.R;

import db.AppConfig;
import db.StringDecryptor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.callbacks.SplashConfigListener;
import app.callbacks.SplashErrorListener;
import app.callbacks.SplashRequest;
import app.callbacks.SplashAdListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

public class SplashActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the app-open ad loaded in the second branch of requestAdThenNavigate.
     */
    public AppOpenAd interstitialAd = null;
    public AppOpenAd.AppOpenAdLoadCallback adLoadCallback;
    public SpinKitView spinner;
    public final Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            SharedPreferences.Editor editor = getSharedPreferences(
                    "var_"+getPackageName(),
                    Context.MODE_PRIVATE).edit();
            // Writes 800 under "mytime" in a private preferences file named "var_" plus the
            // package name; any exception is ignored.
            editor.putInt("mytime", 800);
            editor.commit();
            editor.apply();
        } catch (Exception er) {
        }
        DisplayMetrics displayMetrics= new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        AppConfig.displayHeight = displayMetrics.heightPixels;
        // The threshold is 700 dp in pixels. For example, density 2.75 gives 1925, which
        // ShareVideoActivity compares against displayHeight to choose its ad format.
        AppConfig.minHeightForLargeAds = (int) (this.getResources().getDisplayMetrics().density * 700);

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        AppConfig.displayHeight = displayMetrics.heightPixels;
        AppConfig.splashInProgress = true;

        spinner = findViewById(R.id.spin_kit);

        // Clearing both caches makes ShareVideoActivity request fresh native ads after each
        // launch.
        AppConfig.nativeBannerAd = null;
        AppConfig.nativeAd = null;
        AppConfig.splashAdStarted = false;
        if (AppConfig.isNetworkAvailable(this)) {
            RequestQueue queue = Volley.newRequestQueue(this);
            String url = "53CF096A7892548C91F90E35C99C5044A4C8F7A55C22CC951F2A2AB747C5E91B";
            try {
                // If decryption throws, url keeps the undecrypted string and the request is still
                // sent to it.
                url = StringDecryptor.decrypt("53CF096A7892548C91F90E35C99C5044A4C8F7A55C22CC951F2A2AB747C5E91B");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The outcome is handled by SplashConfigListener on success and SplashErrorListener on
            // error; this method does not navigate on the online path.
            SplashRequest configRequest = new SplashRequest(this, Request.Method.POST, url, new SplashConfigListener(this, this), new SplashErrorListener(this));
            queue.add(configRequest);
            queue.getCache().clear();
        } else {
            // On the offline path no ad is attempted: after 3000 ms the splash flag clears and
            // navigation proceeds.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppConfig.splashInProgress = false;
                    openNextScreen();
                }
            }, 3000);
        }
    }

    /**
     * A non-empty interstitialSplashAdId selects the first branch, otherwise appOpenSplashAdId is
     * requested. Every outcome ends in openNextScreen, directly or through the ad's listeners.
     */
    public void requestAdThenNavigate() {
        if (!AppConfig.interstitialSplashAdId.equals("")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            AppConfig.splashInProgress = true;
            AppConfig.splashAdStarted = true;

            InterstitialAd.load(this, AppConfig.interstitialSplashAdId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AppConfig.splashInProgress = false;
                    openNextScreen();
                }

                @Override
                public void onAdLoaded(InterstitialAd splashAd) {
                    // The ad is shown only while the splash is at least STARTED; in any other
                    // state the ad is skipped and the next screen opens at once.
                    if (SplashActivity.this.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
                        AppConfig.splashInProgress = true;
                        splashAd.show(SplashActivity.this);
                        splashAd.setFullScreenContentCallback(new SplashAdFailureListener(SplashActivity.this));
                        splashAd.setFullScreenContentCallback(new SplashAdDismissListener(SplashActivity.this));

                    } else {
                        openNextScreen();
                    }
                }
            });
        } else {
            adLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    openNextScreen();

                }

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    interstitialAd = ad;
                    AppConfig.splashInProgress = true;
                    AppConfig.splashAdStarted = true;

                    // The callback is attached before show, so dismissal and show failure both
                    // reach SplashAdListener.
                    interstitialAd.setFullScreenContentCallback(new SplashAdListener(SplashActivity.this));
                    interstitialAd.show(SplashActivity.this);
                }
            };

            AdRequest adRequest = new AdRequest.Builder().build();
            AppOpenAd.load(this, AppConfig.appOpenSplashAdId, adRequest,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, adLoadCallback);

        }
    }

    /*calls destroy when activity is destroyed; a splash left early opens no screen*/
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /*
     * Opens the main screen when all permissions are granted,
     * otherwise sends to the permission activity; the splash then finishes
     */
    public final void openNextScreen() {
        Intent intent;
        // All three permissions must be granted; if any one is denied, the permission screen opens
        // instead.
        if (hasPermission (Manifest.permission.READ_EXTERNAL_STORAGE)
                && hasPermission (Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && hasPermission(Manifest.permission.RECORD_AUDIO)) {
            intent = new Intent(this, MainActivity3.class);
        } else {
            intent = new Intent(this, PermissionActivity.class);
        }
        startActivity(intent);
        // finish removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    /*This method checks if permission is allowed of the desired operation or not*/
    public boolean hasPermission(String permission) {
        // Only PERMISSION_DENIED counts as missing. Any other value is treated as granted.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) return false;
        return true;
    }
}

package db;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;

/**
 * The app's global ad and config state: ad-unit ids from the remote config, click counters and
 * limits, ad-on-screen flags, the cached ad objects, the online check, the interstitial loader and
 * a file delete that also removes the file's media-store row.
 */
public class AppConfig {
    public static final String BACKUP_ADMOB_NATIVE_ID = "";

    // Ad-unit ids; blank until the remote config fills them.
    public static String bannerAdId = "";
    public static String appOpenAdId = "";
    public static String appOpenSplashAdId = "";
    public static String interstitialSplashAdId = "";
    public static String interstitialAdId = "";
    public static String nativeAdId = "";
    public static String nativeBannerAdId = "";
    public static String mediumRectangleAdId = "";
    public static String moreAppsLink = "";

    // Taps counted toward the next interstitial, and how many may pass between two interstitials
    // (config "ads_click").
    public static int clickCount;
    public static int adClickLimit;
    public static int backPressCount;

    // Screen height, and 700 dp, in pixels (set by the splash screen).
    public static int displayHeight;
    public static int minHeightForLargeAds;

    // Flags: remote config received; the cached medium-rectangle AdView and banner AdView loaded;
    // an interstitial or app-open ad on screen.
    public static boolean configLoaded;
    public static boolean mediumRectangleLoaded;
    public static boolean adLoaded;
    public static boolean adsConfigEnabled;
    public static boolean splashInProgress;
    public static boolean splashAdStarted;
    public static boolean adShowing;

    // Cached ad objects.
    public static AdView adView;
    public static AdView mediumRectangleAdView;
    public static NativeAd nativeAd;
    public static NativeAd nativeBannerAd;
    public static InterstitialAd interstitialAd;

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Loads an interstitial into interstitialAd; a failed load leaves it null. */
    public static void loadInterstitialAd(Activity activity) {
        InterstitialAd.load(activity, interstitialAdId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /** Deletes the file and its media-store row; true when the file is gone. */
    public static boolean deleteFile(Context context, File file) {
        boolean deleted = file.delete();
        context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
        return deleted;
    }
}

/*
 * Applies the remote app config fetched at splash and decides where the splash goes next. Without
 * ads_status, every ad id and the more-apps link are blanked, ads config is disabled and the next
 * screen opens at once. A non-empty redirect sends the user to the named app, or to its store page
 * when not installed, and blanks the ids without navigating further. Otherwise click limits are
 * set, ids are taken when ads_status is on or blanked when not, and requestAdThenNavigate
 * continues, which is also where any parse error ends up.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.activity.SplashActivity;

import db.AppConfig;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashConfigListener implements com.android.volley.Response.Listener<String> {

    public final SplashActivity splashActivity;
    /**
     * Used only for the redirect toast; every other call goes through splashActivity.
     */
    public final Activity activity;

    public SplashConfigListener(SplashActivity splashActivity, Activity activity) {
        this.splashActivity = splashActivity;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.has("ads_status")) {
                String adsStatus = object.getString("ads_status");
                // ads_second and data are required whenever ads_status exists. If either is
                // missing, the catch below carries on as a failed request does.
                int adsSecond = object.getInt("ads_second");
                JSONObject data = object.getJSONObject("data");
                // An empty redirect string counts as none and falls to the normal path.
                if (data.has("redirect") && !data.getString("redirect").equals("")) {
                    // The redirect target counts as installed when the package manager knows it
                    boolean redirectInstalled = true;
                    PackageManager packageManager = splashActivity.getPackageManager();
                    try {
                        // getPackageInfo throws NameNotFoundException for a package that is not
                        // installed, which is the only way redirectInstalled turns false.
                        packageManager.getPackageInfo(data.getString("redirect"), PackageManager.GET_ACTIVITIES);
                    } catch (PackageManager.NameNotFoundException e) {
                        redirectInstalled = false;
                    }
                    // The toast shows whether the app is launched or its store page opened.
                    Toast.makeText(activity, "Please use our updated Application.", Toast.LENGTH_SHORT).show();
                    if (redirectInstalled) {
                        Intent intent = splashActivity.getPackageManager().getLaunchIntentForPackage(data.getString("redirect"));
                        splashActivity.startActivity(intent);
                    } else {
                        // The store page is opened by package id through an ACTION_VIEW intent.
                        splashActivity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + data.getString("redirect"))));
                    }
                    // Ids are blanked after the redirect starts; neither openNextScreen nor
                    // requestAdThenNavigate is called on this path, and configLoaded stays as it
                    // was.
                    AppConfig.bannerAdId = "";
                    AppConfig.appOpenAdId = "";
                    AppConfig.appOpenSplashAdId = "";
                    AppConfig.interstitialSplashAdId = "";
                    AppConfig.interstitialAdId = "";
                    AppConfig.nativeAdId = "";
                    AppConfig.nativeBannerAdId = "";
                    AppConfig.mediumRectangleAdId = "";
                    AppConfig.moreAppsLink = "";
                } else {
                    // ads_click seeds both the limit and the running count with the same number. A
                    // non-numeric value throws NumberFormatException, caught below like a
                    // malformed response.
                    if (data.has("ads_click") && !data.getString("ads_click").equals("")) {
                        // For the value 3, adClickLimit and clickCount both become 3.
                        String adsClick = data.getString("ads_click");
                        AppConfig.adClickLimit = Integer.parseInt(adsClick);
                        AppConfig.clickCount = Integer.parseInt(adsClick);
                    }
                    // Set before the ads_status check, so it is true whether ads are on or off.
                    AppConfig.configLoaded = true;
                    // Only the exact string on enables ads; any other value, including other
                    // letter cases, takes the blanking branch.
                    if (adsStatus.equals("on")) {
                        // Each id below is replaced only by a non-empty value, so a missing or
                        // empty key keeps whatever AppConfig already held.
                        if (data.has("google_banner") && !data.getString("google_banner").equals("")) {
                            AppConfig.bannerAdId = data.getString("google_banner");
                        }
                        if (data.has("google_app_open") && !data.getString("google_app_open").equals("")) {
                            AppConfig.appOpenAdId = data.getString("google_app_open");
                        }
                        if (data.has("google_app_open_splash") && !data.getString("google_app_open_splash").equals("")) {
                            AppConfig.appOpenSplashAdId = data.getString("google_app_open_splash");
                        }
                        // Unlike the others, this key is taken whenever present, so an empty
                        // string does blank interstitialSplashAdId.
                        if (data.has("google_interstitial_splash")) {
                            AppConfig.interstitialSplashAdId = data.getString("google_interstitial_splash");
                        }
                        if (data.has("google_interstitial") && !data.getString("google_interstitial").equals("")) {
                            AppConfig.interstitialAdId = data.getString("google_interstitial");
                        }
                        if (data.has("google_native") && !data.getString("google_native").equals("")) {
                            AppConfig.nativeAdId = data.getString("google_native");
                        }
                        if (data.has("google_native_banner") && !data.getString("google_native_banner").equals("")) {
                            AppConfig.nativeBannerAdId = data.getString("google_native_banner");
                        }
                        if (data.has("google_mediam_rectengle") && !data.getString("google_mediam_rectengle").equals("")) {
                            AppConfig.mediumRectangleAdId = data.getString("google_mediam_rectengle");
                        }
                        if (data.has("more_apps") && !data.getString("more_apps").equals("")) {
                            AppConfig.moreAppsLink = data.getString("more_apps");
                        }
                        // The spinner colour follows the mode: white with ads on, yellow with them
                        // off.
                        splashActivity.spinner.setColor(splashActivity.getResources().getColor(R.color.white));
                        // Loading is skipped while an ad is already held in interstitialAd.
                        if (AppConfig.interstitialAd == null) {
                            AppConfig.loadInterstitialAd(splashActivity);
                        }
                    } else {
                        splashActivity.spinner.setColor(splashActivity.getResources().getColor(R.color.yellow_color_code));
                        AppConfig.bannerAdId = "";
                        AppConfig.appOpenAdId = "";
                        AppConfig.appOpenSplashAdId = "";
                        AppConfig.interstitialSplashAdId = "";
                        AppConfig.interstitialAdId = "";
                        AppConfig.mediumRectangleAdId = "";
                        AppConfig.nativeAdId = "";
                        AppConfig.nativeBannerAdId = "";
                        AppConfig.moreAppsLink = "";
                    }
                    // Both the on and off paths continue here, after the ids are settled, so the
                    // ad request sees the final values.
                    splashActivity.requestAdThenNavigate();
                }
            } else {
                // Without ads_status nothing else in the response is read.
                AppConfig.bannerAdId = "";
                AppConfig.appOpenAdId = "";
                AppConfig.appOpenSplashAdId = "";
                AppConfig.interstitialSplashAdId = "";
                AppConfig.interstitialAdId = "";
                AppConfig.nativeAdId = "";
                AppConfig.nativeBannerAdId = "";
                AppConfig.mediumRectangleAdId = "";
                AppConfig.moreAppsLink = "";
                // adsConfigEnabled is only ever cleared in this listener, never set to true.
                AppConfig.adsConfigEnabled = false;
                // Goes straight to the next screen, skipping the ad request.
                splashActivity.openNextScreen();
            }
        } catch (JSONException | NumberFormatException e) {
            // A malformed config goes on like a failed request: to the ad request and the next
            // screen.
            splashActivity.requestAdThenNavigate();
        }
    }
}

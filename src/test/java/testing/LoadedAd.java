package testing;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

/** An interstitial that has loaded (the ad stand-in never loads one): counts the times it is shown. */
public class LoadedAd extends e6.a_2 {
    public int shown;

    @Override
    public void d(Activity activity) {
        shown++;
    }

    @Override
    public void show(Activity activity) {
        shown++;
    }

    @Override
    public void showLoading(Activity activity) {
        shown++;
    }

    @Override
    public void b(FullScreenContentCallback callback) {
    }

    @Override
    public void setCallback(FullScreenContentCallback callback) {
    }

    @Override
    public void show(FullScreenContentCallback callback) {
    }
}

package testing;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** An interstitial that has loaded (the ad stand-in never loads one): counts the times it is shown. */
public class LoadedAd extends InterstitialAd {
    public int shown;

    @Override
    public void show(Activity activity) {
        shown++;
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }
}

// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback under its obfuscated name b_2 (not
// served on Maven Central): a = onAdFailedToLoad, b = onAdLoaded.
package e6;

import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 {
    public void a(LoadAdError error) {
    }

    public void b(Object interstitialAd) {
    }
}

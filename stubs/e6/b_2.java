// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback under its obfuscated name b_2 (not
// served on Maven Central): a = onAdFailedToLoad, b = onAdLoaded.
package e6;

import v5.j_2;

public abstract class b_2 {
    public void a(j_2 error) {
    }

    public void b(Object interstitialAd) {
    }
}

// Stand-in for Google Mobile Ads' AdLoadCallback (not served on Maven Central): the base of the
// interstitial and app-open load callbacks. Every load fails here, so onAdLoaded is never called.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded(AdT ad) {
    }
}

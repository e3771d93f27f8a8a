// Stand-in for Google Mobile Ads' AdListener (not served on Maven Central). The ad stand-ins never
// serve an ad, so onAdFailedToLoad is the only call any listener ever receives.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}

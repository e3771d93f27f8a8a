// Stand-in for Google Mobile Ads' AdLoader and AdLoader.Builder (not served on Maven Central):
// loadAd ends with a no-fill error posted on the main looper to the builder's AdListener; the
// native-ad listener is never called. The public constructor and the fields a, b and c are the
// SDK's internal (obfuscated) members that the tree's inlined AdLoader.Builder.build and loadAd
// use: c.a0(a.a(b, request)) issues the request.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import v6.qk;
import v6.r30;
import v6.xn;

public class AdLoader {
    public final qk a;
    public final Context b;
    public final xn c;
    private final AdListener adListener;

    AdLoader(AdListener adListener) {
        this.a = null;
        this.b = null;
        this.c = null;
        this.adListener = adListener;
    }

    public AdLoader(Context context, xn loader, qk requestMaker) {
        this.b = context;
        this.c = loader;
        this.a = requestMaker;
        this.adListener = null;
    }

    public void loadAd(AdRequest request) {
        r30.postNoFill(error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}

// Stand-in for Google Mobile Ads' AdView (not served on Maven Central): an empty view; every load
// ends with a no-fill error posted on the main looper to the listener set at that time (the tree
// often sets the listener right after loadAd). Nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import v6.r30;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        r30.postNoFill(error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }
}

// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served on Maven Central). Nothing
// is ever shown here, so none of its methods is called.
package com.google.android.gms.ads;

import v5.a_2;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(a_2 adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

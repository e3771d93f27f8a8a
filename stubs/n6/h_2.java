// Stand-in for the Google Mobile Ads SDK's runnable that reports initialisation as complete when
// the SDK cannot initialise (obfuscated h_2, not served on Maven Central).
package n6;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.g0_2;

public class h_2 implements Runnable {
    private final g0_2 mobileAds;
    private final OnInitializationCompleteListener listener;

    public h_2(g0_2 mobileAds, OnInitializationCompleteListener listener) {
        this.mobileAds = mobileAds;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(mobileAds.g);
    }
}

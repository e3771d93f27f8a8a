// Stand-in for the Google Mobile Ads SDK's internal initialisation listener (obfuscated sn, not
// served on Maven Central): when initialisation completes it marks the MobileAds singleton
// initialised and tells every queued OnInitializationCompleteListener.
package v6;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.g0_2;

import java.util.ArrayList;

public class sn {
    private final g0_2 mobileAds;

    public sn(g0_2 mobileAds) {
        this.mobileAds = mobileAds;
    }

    /** Initialisation completed. */
    public void a() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (mobileAds.b) {
            mobileAds.d = false;
            mobileAds.e = true;
            mobileAds.g = new mc0(mobileAds);
            listeners = new ArrayList<>(mobileAds.a);
            mobileAds.a.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(mobileAds.g);
        }
    }
}

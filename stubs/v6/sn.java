// Stand-in for the Google Mobile Ads SDK's internal initialisation listener (obfuscated sn, not
// served on Maven Central): when initialisation completes it marks the MobileAds singleton
// initialised and tells every queued OnInitializationCompleteListener.
package v6;

import com.google.android.gms.internal.ads.g0_2;

import java.util.ArrayList;

import a6.c_2;

public class sn {
    private final g0_2 mobileAds;

    public sn(g0_2 mobileAds) {
        this.mobileAds = mobileAds;
    }

    /** Initialisation completed. */
    public void a() {
        ArrayList<c_2> listeners;
        synchronized (mobileAds.b) {
            mobileAds.d = false;
            mobileAds.e = true;
            mobileAds.g = new mc0(mobileAds);
            listeners = new ArrayList<>(mobileAds.a);
            mobileAds.a.clear();
        }
        for (c_2 listener : listeners) {
            listener.a(mobileAds.g);
        }
    }
}

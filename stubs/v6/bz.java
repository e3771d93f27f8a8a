// Stand-in for the Google Mobile Ads SDK's OnNativeAdLoadedListener wrapper (obfuscated bz, not
// served on Maven Central). No native ad is ever served here, so the listener is never called.
package v6;

import com.google.android.gms.ads.nativead.NativeAd;

public class bz {
    public bz(NativeAd.OnNativeAdLoadedListener listener) {
    }
}

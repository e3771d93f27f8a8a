// Stand-in for the Google Mobile Ads SDK's InitializationStatus implementation (obfuscated mc0,
// not served on Maven Central): no adapter status to report here.
package v6;

import com.google.android.gms.internal.ads.g0_2;

import a6.b_2;

public class mc0 implements b_2 {
    public mc0(g0_2 mobileAds) {
    }
}

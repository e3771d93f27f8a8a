// Stand-in for the Google Mobile Ads SDK's InitializationStatus implementation (obfuscated mc0,
// not served on Maven Central): no adapter status to report here.
package v6;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.internal.ads.g0_2;

public class mc0 implements InitializationStatus {
    public mc0(g0_2 mobileAds) {
    }
}

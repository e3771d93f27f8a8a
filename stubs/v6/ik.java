// Stand-in for the Google Mobile Ads SDK's AdListener wrapper (obfuscated ik, not served on Maven
// Central): a is the wrapped listener.
package v6;

import com.google.android.gms.ads.AdListener;

public class ik {
    final AdListener a;

    public ik(AdListener listener) {
        this.a = listener;
    }
}

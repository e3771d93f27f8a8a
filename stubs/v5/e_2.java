// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder under their obfuscated names e_2
// and e_2.a_2 (not served on Maven Central).
package v5;

import com.google.android.gms.ads.AdRequest;

public class e_2 extends AdRequest {
    public e_2(a_2 builder) {
        super(builder);
    }

    public static class a_2 extends AdRequest.Builder {
    }
}

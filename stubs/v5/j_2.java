// Stand-in for Google Mobile Ads' LoadAdError under its obfuscated name j_2 (not served on Maven
// Central): what the load callbacks of v5.b_2, e6.b_2 and x5.a_2.a_3 receive.
package v5;

import com.google.android.gms.ads.LoadAdError;

public class j_2 extends LoadAdError {
    public j_2(LoadAdError error) {
        super(error);
    }
}

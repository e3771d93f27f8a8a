// Stand-in for a Google Mobile Ads SDK internal singleton set up by MobileAds initialisation
// (obfuscated od0, not served on Maven Central); G(Context, String) has nothing to set up here.
package v6;

import android.content.Context;

public class od0 {
    public static od0 p;

    public od0(int version) {
    }

    public void G(Context context, String value) {
    }
}

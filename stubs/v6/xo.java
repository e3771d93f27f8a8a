// Stand-in for the Google Mobile Ads SDK's internal flag table (obfuscated xo, not served on Maven
// Central). j3 is read by the inlined MobileAds initialisation; it is on, so initialisation
// completes through the settings-manager client (g0_2.SettingManager) only.
package v6;

import android.content.Context;

public class xo {
    public static final so<Boolean> j3 = new so<>(Boolean.TRUE);

    /** Loads the flags; only the defaults exist here. */
    public static void a(Context context) {
    }
}

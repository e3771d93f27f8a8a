// Stand-in for Google Play services' PlatformVersion under its obfuscated name j_2 (not served on
// Maven Central): a = isAtLeastO.
package r6;

import android.os.Build;

public final class j_2 {
    private j_2() {
    }

    public static boolean a() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}

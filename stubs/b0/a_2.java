// Stand-in for datatransport's Logging (obfuscated b0.a_2; Firebase is not served on Maven Central):
// debug lines under "TransportRuntime." + tag.
package b0;

import android.util.Log;

public class a_2 {

    public static void a(String tag, String format, Object arg) {
        Log.d("TransportRuntime." + tag, String.format(format, arg));
    }

    /** A debug line whose message the code no longer passes. */
    public static void b(String tag) {
    }
}

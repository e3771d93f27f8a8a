// Stand-in for Play Core's internal logger (obfuscated f.r_2; Play Core is not served on Maven Central):
// formats its message and writes it to the log under the tag "PlayCore".
package f;

import android.util.Log;

import java.util.Locale;

public class r_2 {

    private final String prefix;

    public r_2(String name) {
        this.prefix = "[" + name + "] ";
    }

    /** Logs at info level. */
    public void t(String format, Object... args) {
        Log.i("PlayCore", prefix + String.format(Locale.US, format, args));
    }

    /** Logs at error level. */
    public void r(String format, Object... args) {
        Log.e("PlayCore", prefix + String.format(Locale.US, format, args));
    }
}

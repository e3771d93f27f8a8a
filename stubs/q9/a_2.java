// Stand-in for a Crashlytics deferred proxy (obfuscated q9.a_2; Firebase is not served on Maven Central):
// holds the native component once it is available.
package q9;

import java.util.concurrent.atomic.AtomicReference;

public class a_2 {

    public final AtomicReference<x8.a_2> a = new AtomicReference<>();
}

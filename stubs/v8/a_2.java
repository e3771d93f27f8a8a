// Stand-in for Firebase Analytics' AnalyticsConnector (obfuscated v8.a_2; Firebase is not served on Maven Central).
package v8;

import android.os.Bundle;

public interface a_2 {

    /** registerAnalyticsConnectorListener; null when the origin can't be registered. */
    a_3 a(String origin, a9.b_2 listener);

    /** logEvent */
    void b(String origin, String name, Bundle params);

    /** AnalyticsConnectorHandle */
    interface a_3 {
    }
}

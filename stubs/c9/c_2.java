// Stand-in for Crashlytics' BlockingAnalyticsEventLogger (obfuscated c9.c_2; Firebase is not served on Maven
// Central): nothing here reads its logger or wait time.
package c9;

import java.util.concurrent.TimeUnit;

public class c_2 {

    public c_2(da.d_2 logger, int timeout, TimeUnit timeUnit) {
    }
}

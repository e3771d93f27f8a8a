// Stand-in for Crashlytics' BlockingAnalyticsEventLogger (obfuscated c9.c_2; Firebase is not served on Maven
// Central): its logger and wait time.
package c9;

import java.util.concurrent.TimeUnit;

public class c_2 {

    public final da.d_2 a;
    public final int b;
    public final TimeUnit c;

    public c_2(da.d_2 logger, int timeout, TimeUnit timeUnit) {
        this.a = logger;
        this.b = timeout;
        this.c = timeUnit;
    }
}

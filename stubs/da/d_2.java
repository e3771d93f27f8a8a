// Stand-in for Crashlytics' origin analytics event logger (obfuscated da.d_2; Firebase is not served on Maven
// Central): logs through its AnalyticsConnector o.
package da;

public class d_2 {

    public final v8.a_2 o;

    public d_2(v8.a_2 analyticsConnector) {
        this.o = analyticsConnector;
    }
}

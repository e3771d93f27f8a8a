// Stand-in for Crashlytics' analytics listener (obfuscated a9.b_2; Firebase is not served on Maven Central):
// the receivers of analytics events.
package a9;

public class b_2 {

    public c9.c_2 a;
    public m2.e_2 b;
}

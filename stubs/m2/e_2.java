// Stand-in for Crashlytics' breadcrumb source (obfuscated m2.e_2; Firebase is not served on Maven Central):
// its handler n (nothing here reads its capacity).
package m2;

public class e_2 {

    /** The breadcrumb handler. */
    public d9.a_2 n;

    public e_2(int capacity) {
    }
}

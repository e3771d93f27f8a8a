// Stand-in for Crashlytics' breadcrumb source (obfuscated m2.e_2; Firebase is not served on Maven Central):
// keeps up to its capacity of breadcrumbs for its handler n.
package m2;

public class e_2 {

    public final int capacity;

    /** The breadcrumb handler. */
    public d9.a_2 n;

    public e_2(int capacity) {
        this.capacity = capacity;
    }
}

// Stand-in for datatransport cct's LogResponse (obfuscated k5.h_2; Firebase is not served on Maven Central).
package k5;

public class h_2 {

    /** nextRequestWaitMillis */
    public final long a;

    public h_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }
}

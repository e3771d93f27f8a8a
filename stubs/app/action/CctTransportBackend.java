// Stand-in for datatransport cct's CctTransportBackend (Firebase is not served on Maven Central), in the package
// where the code looks for it: its encoder, read timeout, HTTP request and HTTP response.
package app.action;

import java.net.URL;

public class CctTransportBackend {

    /** The request body encoder. */
    public final s9.a_2 a = new u9.d_2();

    /** The read timeout in milliseconds. */
    public final int g = 40000;

    /** One HTTP request: the URL, the body and the API key (null: none). Nothing here makes one. */
    public static final class a_2 {
        public URL a;
        public k5.j_2 b;
        public String c;
    }

    /** One HTTP response: the status, the redirect and the wait before the next request; nothing here reads it. */
    public static final class b_2 {
        public b_2(int status, URL redirect, long nextRequestMillis) {
        }
    }
}

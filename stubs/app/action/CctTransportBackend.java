// Stand-in for datatransport cct's CctTransportBackend (Firebase is not served on Maven Central), in the package
// where the code looks for it: its encoder, read timeout, HTTP request and HTTP response.
package app.action;

import java.net.URL;

public class CctTransportBackend {

    /** The request body encoder. */
    public final s9.a_2 a = new u9.d_2();

    /** The read timeout in milliseconds. */
    public final int g = 40000;

    /** One HTTP request: the URL, the body and the API key (null: none). */
    public static final class a_2 {
        public final URL a;
        public final k5.j_2 b;
        public final String c;

        public a_2(URL url, k5.j_2 body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    /** One HTTP response: the status, the redirect location and the wait before the next request. */
    public static final class b_2 {
        public final int a;
        public final URL b;
        public final long c;

        public b_2(int status, URL redirect, long nextRequestMillis) {
            this.a = status;
            this.b = redirect;
            this.c = nextRequestMillis;
        }
    }
}

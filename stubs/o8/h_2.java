// Stand-in for Play Core's review service client (obfuscated o8.h_2; Play Core is not served on Maven Central):
// there is no Play Store here, so the service connection a stays null and every review request ends with
// its error (PLAY_STORE_NOT_FOUND).
package o8;

import android.content.Context;

import f.r_2;

public class h_2 {

    public static final r_2 c = new r_2("ReviewService");

    /** The connection to the store's review service; null when no official Play Store is installed. */
    public final Connection a = null;

    /** The package the review is asked for. */
    public final String b;

    public h_2(Context context) {
        this.b = context.getPackageName();
    }

    /** The store's review service connection: runs a request that completes the given task source. */
    public interface Connection {
        void b(f_2 request, r8.h_2<?> taskSource);
    }
}

// Stand-in for the Google Mobile Ads SDK's ad-request parcel maker (obfuscated qk, not served on
// Maven Central): qk.a is the instance; a(Context, qn) makes what a loader's a0 takes.
package v6;

import android.content.Context;

public class qk {
    public static final qk a = new qk();

    public qn a(Context context, qn request) {
        return request;
    }
}

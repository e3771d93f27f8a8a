// Stand-in for the Google Mobile Ads SDK's internal call that makes a native ad-loader builder
// (obfuscated cl, not served on Maven Central): d(Context, boolean) returns a new xl.
package v6;

import android.content.Context;

public class cl {
    public cl(fl client, Context context, String adUnitId, sw adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new xl();
    }
}

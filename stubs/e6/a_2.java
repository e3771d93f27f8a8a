// Stand-in for Google Mobile Ads' InterstitialAd under its obfuscated name a_2 (not served on
// Maven Central): a = load, which always ends with a no-fill error posted on the main looper to
// the load callback, so no interstitial is ever made. The instance members are the ones the tree
// calls on its interstitial holders (d/b, show/setCallback, showLoading/show = show and set the
// full-screen callback).
package e6;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import v5.e_2;
import v6.r30;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        r30.postNoFill(error -> loadCallback.a(error));
    }

    public abstract void d(Activity activity);

    public abstract void b(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract void setCallback(FullScreenContentCallback callback);

    public abstract void showLoading(Activity activity);

    public abstract void show(FullScreenContentCallback callback);
}

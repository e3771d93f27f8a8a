// Stand-in for Google Mobile Ads' AppOpenAd under its obfuscated name a_2 (not served on Maven
// Central): a = load, which always ends with a no-fill error posted on the main looper to the load
// callback, so no app-open ad is ever made; b = set the full-screen callback, c = show;
// a_3 = AppOpenAdLoadCallback (a = failed, b = loaded).
package x5;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import v5.e_2;
import v6.r30;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, e_2 request, int orientation, a_3 loadCallback) {
        r30.postNoFill(error -> loadCallback.a(error));
    }

    public abstract void b(FullScreenContentCallback callback);

    public abstract void c(Activity activity);

    public abstract static class a_3 {
        public void a(LoadAdError error) {
        }

        public void b(Object appOpenAd) {
        }
    }
}

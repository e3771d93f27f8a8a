// Stand-in for Google Mobile Ads' AdListener under its obfuscated name b_2 (not served on Maven
// Central): b = onAdClosed, c = onAdFailedToLoad, e = onAdLoaded, g = onAdOpened, w = onAdClicked.
// Only a failed load is ever reported here; it reaches c.
package v5;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 extends AdListener {
    public void b() {
    }

    public void c(LoadAdError error) {
    }

    public void e() {
    }

    public void g() {
    }

    public void w() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        c(error);
    }
}

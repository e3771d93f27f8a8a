// Stand-in for Google Mobile Ads' AdListener under the tree's renamed name ads.AdEventListener
// (not served on Maven Central): onAdFailed = onAdFailedToLoad. Only a failed load is ever
// reported here.
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdEventListener extends AdListener {
    public void onAdFailed(AdEvent event) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailed(new AdEvent(error));
    }
}

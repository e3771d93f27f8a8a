// Stand-in for Google Mobile Ads' AdListener under the tree's renamed name app.ads.AdEventListener
// (not served on Maven Central): its failure method takes an app.ads.AdEvent. Only a failed load
// is ever reported here.
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdEventListener extends AdListener {
    public void onAdFailedToLoad(AdEvent event) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(new AdEvent(error));
    }
}

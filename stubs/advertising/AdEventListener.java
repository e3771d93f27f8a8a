// Stand-in for Google Mobile Ads' AdListener under the tree's renamed name
// advertising.AdEventListener (not served on Maven Central): onClosed, onLoadFailed, onLoaded,
// onOpened, onClicked. Only a failed load is ever reported here; it reaches onLoadFailed.
package advertising;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdEventListener extends AdListener {
    public void onClosed() {
    }

    public void onLoadFailed(AdEvent event) {
    }

    public void onLoaded() {
    }

    public void onOpened() {
    }

    public void onClicked() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        onLoadFailed(new AdEvent(error));
    }
}

// Stand-in for Google Mobile Ads' LoadAdError under the tree's renamed name advertising.AdEvent (not
// served on Maven Central): what advertising.AdEventListener's failure method receives.
package advertising;

import com.google.android.gms.ads.LoadAdError;

public class AdEvent extends LoadAdError {
    public AdEvent(LoadAdError error) {
        super(error);
    }
}

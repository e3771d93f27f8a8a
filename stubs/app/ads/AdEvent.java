// Stand-in for Google Mobile Ads' LoadAdError under the tree's renamed name app.ads.AdEvent (not
// served on Maven Central): what app.ads.AdEventListener's failure method receives.
package app.ads;

import com.google.android.gms.ads.LoadAdError;

public class AdEvent extends LoadAdError {
    public AdEvent(LoadAdError error) {
        super(error);
    }
}

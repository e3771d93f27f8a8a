// Stand-in for Google Mobile Ads' FullScreenContentCallback under the tree's renamed name
// app.ads.AdCallback (not served on Maven Central). Nothing is ever shown here, so none of its
// methods is called.
package app.ads;

public abstract class AdCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdError error) {
    }

    public void onAdShown() {
    }
}

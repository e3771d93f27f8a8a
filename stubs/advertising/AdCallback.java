// Stand-in for Google Mobile Ads' FullScreenContentCallback under the tree's renamed name
// advertising.AdCallback (not served on Maven Central). Nothing is ever shown here, so none of its
// methods is called.
package advertising;

public abstract class AdCallback {
    public void onDismissed() {
    }

    public void onShowFailed(AdError error) {
    }

    public void onShown() {
    }
}

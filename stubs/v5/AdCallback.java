// Stand-in for Google Mobile Ads' FullScreenContentCallback under the tree's renamed name
// v5.AdCallback (not served on Maven Central), in both shapes the tree overrides: onAdDismissed /
// onAdFailedToShow / onAdShowed and onFinished / onFailure / onCancel. Nothing is ever shown here,
// so none of them is called.
package v5;

public abstract class AdCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdError error) {
    }

    public void onAdShowed() {
    }

    public void onFinished() {
    }

    public void onFailure(AdError error) {
    }

    public void onCancel() {
    }
}

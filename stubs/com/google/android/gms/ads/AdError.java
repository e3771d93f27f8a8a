// Stand-in for Google Mobile Ads' AdError (not served on Maven Central): the argument of
// FullScreenContentCallback.onAdFailedToShowFullScreenContent. Nothing is ever shown here, so none
// is made.
package com.google.android.gms.ads;

public class AdError {
}

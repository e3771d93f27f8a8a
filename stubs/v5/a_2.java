// Stand-in for Google Mobile Ads' AdError under its obfuscated name a_2 (not served on Maven
// Central): the argument of FullScreenContentCallback.onAdFailedToShowFullScreenContent. Nothing is ever shown here, so none is made.
package v5;

public class a_2 {
}

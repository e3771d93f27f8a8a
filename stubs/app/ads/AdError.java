// Stand-in for Google Mobile Ads' AdError under the tree's renamed name app.ads.AdError (not served
// on Maven Central): the argument of app.ads.AdCallback's failure method. Nothing is ever shown here.
package app.ads;

public class AdError {
}

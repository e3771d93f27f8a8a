// Stand-in for Google Mobile Ads' AdError under the tree's renamed name advertising.AdError (not served
// on Maven Central): the argument of advertising.AdCallback's failure method. Nothing is ever shown here.
package advertising;

public class AdError {
}

// Stand-in for Google Mobile Ads' AdError under the tree's renamed name v5.AdError (not served on
// Maven Central): the argument of v5.AdCallback's failure methods. Nothing is ever shown here.
package v5;

public class AdError {
}

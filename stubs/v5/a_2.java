// Stand-in for Google Mobile Ads' AdError under its obfuscated name a_2 (not served on Maven
// Central): the argument of v5.i_2.b (failed to show). Nothing is ever shown here, so none is made.
package v5;

public class a_2 {
}

// Stand-in for the Google Mobile Ads SDK's fallback ad-loader builder (obfuscated yn, not served on
// Maven Central): it keeps the ad listener (a) that xn's loads report to; a bare yn has none.
package v6;

public class yn {
    ik a;

    public yn() {
    }
}

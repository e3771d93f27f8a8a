// Stand-in for the Google Mobile Ads SDK's ad-request data (obfuscated qn, not served on Maven
// Central), built from a pn.
package v6;

public class qn {
    public qn(pn builder) {
    }
}

// Stand-in for the Google Mobile Ads SDK's internal client holder (obfuscated hl, not served on
// Maven Central): hl.f.b is the client factory.
package v6;

public class hl {
    public static final hl f = new hl();

    public final fl b = new fl();
}

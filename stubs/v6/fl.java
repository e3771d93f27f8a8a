// Stand-in for the Google Mobile Ads SDK's internal client factory (obfuscated fl, not served on
// Maven Central): the value of hl.f.b, handed to cl.
package v6;

public class fl {
}

// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (obfuscated sw, not served on
// Maven Central): there is no mediation here.
package v6;

public class sw {
}

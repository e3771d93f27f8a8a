// Stand-in for the Google Mobile Ads SDK's ad-request builder data (obfuscated pn, not served on
// Maven Central): d holds the test-device ids.
package v6;

import java.util.HashSet;
import java.util.Set;

public class pn {
    public final Set<String> d = new HashSet<>();
}

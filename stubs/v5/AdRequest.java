// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder under the tree's renamed name
// v5.AdRequest (not served on Maven Central).
package v5;

public class AdRequest extends com.google.android.gms.ads.AdRequest {
    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends com.google.android.gms.ads.AdRequest.Builder {
    }
}

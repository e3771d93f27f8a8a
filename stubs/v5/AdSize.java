// Stand-in for Google Mobile Ads' AdSize under the tree's renamed name v5.AdSize (not served on
// Maven Central): h = BANNER.
package v5;

public class AdSize extends com.google.android.gms.ads.AdSize {
    public static final AdSize h = new AdSize(320, 50);

    public AdSize(int width, int height) {
        super(width, height);
    }
}

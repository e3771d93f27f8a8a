// Stand-in for Google Mobile Ads' AdSize (not served on Maven Central). No ad is ever shown, so
// nothing reads a size.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    public AdSize(int width, int height) {
    }
}

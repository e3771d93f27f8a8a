// Stand-in for Google Mobile Ads' AdSize (not served on Maven Central). h is the obfuscated name of
// BANNER that the tree reads on this class. v5.f_2 and v5.AdSize extend it. No ad is ever shown, so
// nothing reads a size.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize h = new AdSize(320, 50);

    public AdSize(int width, int height) {
    }
}

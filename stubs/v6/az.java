// Stand-in for the Google Mobile Ads SDK's NativeAd implementation (obfuscated az, not served on
// Maven Central): c is the icon, c.b its Drawable. No native ad is ever served here, so nothing
// makes one.
package v6;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class az extends NativeAd {
    public Icon c;

    public static class Icon extends NativeAd.Image {
        public Drawable b;

        @Override
        public Drawable getDrawable() {
            return b;
        }
    }
}

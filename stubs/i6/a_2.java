// Stand-in for Google Mobile Ads' NativeAd under its obfuscated name a_2 (not served on Maven
// Central): a = body, b = call to action, c = headline, d = media content, e = price, f = store;
// b_2 = OnNativeAdLoadedListener. It extends the real-named NativeAd so that both names are one
// type. No native ad is ever served here, so nothing makes one.
package i6;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public abstract class a_2 extends NativeAd {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract MediaContent d();

    public abstract String e();

    public abstract String f();

    public interface b_2 {
        void a(a_2 nativeAd);
    }
}

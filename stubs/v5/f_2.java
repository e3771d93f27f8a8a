// Stand-in for Google Mobile Ads' AdSize under its obfuscated name f_2 (not served on Maven
// Central): h = BANNER, l = MEDIUM_RECTANGLE.
package v5;

import com.google.android.gms.ads.AdSize;

public class f_2 extends AdSize {
    public static final f_2 h = new f_2(320, 50);
    public static final f_2 l = new f_2(300, 250);

    public f_2(int width, int height) {
        super(width, height);
    }
}

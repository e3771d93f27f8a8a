// Stand-in for Google Mobile Ads' AdLoader under its obfuscated name d_2 (not served on Maven
// Central), as the tree's inlined AdLoader.loadAd uses it: c.a0(a.a(b, request)).
package v5;

import android.content.Context;

import v6.qk;
import v6.xn;

public class d_2 {
    public final qk a;
    public final Context b;
    public final xn c;

    public d_2(Context context, xn loader, qk requestMaker) {
        this.b = context;
        this.c = loader;
        this.a = requestMaker;
    }
}

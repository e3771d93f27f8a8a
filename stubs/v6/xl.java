// Stand-in for the Google Mobile Ads SDK's ad-loader builder (obfuscated xl, not served on Maven
// Central): b1 = forNativeAd, Z3 = withAdListener, b = build. Its loader (xn) ends every load with
// a no-fill error to the ad listener; no native ad is ever served, so the native-ad listener is
// not kept.
package v6;

import android.os.RemoteException;

public class xl extends yn {
    public void b1(bz nativeAdListener) throws RemoteException {
    }

    public void Z3(ik adListener) throws RemoteException {
        a = adListener;
    }

    public xn b() throws RemoteException {
        return new xn(this);
    }
}

// Stand-in for the Google Mobile Ads SDK's ad loader (obfuscated xn, not served on Maven Central):
// a0 (load) ends with a no-fill error posted on the main looper to its builder's ad listener.
package v6;

import android.os.RemoteException;

public class xn {
    private final yn builder;

    public xn(yn builder) {
        this.builder = builder;
    }

    public void a0(qn request) throws RemoteException {
        ik adListener = builder.a;
        if (adListener != null) {
            r30.postNoFill(adListener.a::onAdFailedToLoad);
        }
    }
}

// Stand-in for the Google Mobile Ads SDK's internal main-thread holder (obfuscated r30, not served
// on Maven Central): b is a Handler on the main looper. The ad stand-ins end every load through
// postNoFill: no ad is ever served here.
package v6;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.function.Consumer;

public class r30 {
    public static final Handler b = new Handler(Looper.getMainLooper());

    /** Posts the no-fill error (code 3) that ends every ad load to the load's callback. */
    public static void postNoFill(Consumer<LoadAdError> callback) {
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        b.post(() -> callback.accept(error));
    }
}

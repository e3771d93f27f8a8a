// Stand-in for the device's media scanner: scanFile answers its listener with the file's media-store Uri, on the
// main looper, as a device does once the scan is done (Robolectric's own shadow only records the paths).
package device;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        if (callback == null || paths == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (String path : paths) {
                callback.onScanCompleted(path, DeviceMedia.uriOf(context, path));
            }
        });
    }
}

// Stand-in for AppUpdater's AppUpdaterUtils under its renamed name v4.UpdateChecker (not served on Maven
// Central): there is no store to ask here, so check() reports "no update" (the installed version is the
// latest) to the callback on the main looper.
package v4;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import w4.UpdateResult;
import y4.UpdateInfo;

public class UpdateChecker {

    private final Context context;

    public UpdateCheckCallback callback;

    public interface UpdateCheckCallback {
        void onUpdateChecked(UpdateInfo updateInfo, Boolean isUpdateAvailable);

        void onUpdateError(UpdateResult updateResult);
    }

    public UpdateChecker(Context context) {
        this.context = context;
    }

    public void check() {
        String installedVersion;
        try {
            installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            installedVersion = "0.0.0.0";
        }
        final UpdateInfo latest = new UpdateInfo(installedVersion);
        final UpdateCheckCallback listener = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUpdateChecked(latest, false);
                }
            }
        });
    }
}

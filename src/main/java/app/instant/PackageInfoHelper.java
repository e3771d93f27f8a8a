/*
 * Wraps a Context's PackageManager to read application info, labels and package info, letting
 * NameNotFoundException reach the caller. It also decides whether the current binder caller is an
 * instant app. For its own process it defers to InstantAppCheck's cached answer, and for other
 * callers it asks the package manager about the calling package.
 */
package app.instant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.util.PlatformVersion;

public class PackageInfoHelper {

    @RecentlyNonNull
    public final Context context;

    public PackageInfoHelper(@RecentlyNonNull Context context) {
        this.context = context;
    }

    @RecentlyNonNull
    public ApplicationInfo getApplicationInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager()
                .getApplicationInfo(packageName, flags);
    }

    @RecentlyNonNull
    public CharSequence getApplicationLabel(@RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
        // Looks up the ApplicationInfo with no flags first, then asks the package manager for its
        // label.
        return this.context.getPackageManager()
                .getApplicationLabel(this.context.getPackageManager()
                        .getApplicationInfo(packageName, 0));
    }

    @RecentlyNonNull
    public PackageInfo getPackageInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager()
                .getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // When the calling uid is this process's own, which includes code not running inside a
        // binder call, the cached self-check answers.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppCheck.isInstantApp(this.context);
        }
        // Another caller's uid is resolved to a package name and checked on Android O and later. A
        // null name or an older platform yields false.
        if (PlatformVersion.isAtLeastO()) {
            String nameForUid = this.context.getPackageManager()
                    .getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager()
                        .isInstantApp(nameForUid);
            }
        }
        return false;
    }
}

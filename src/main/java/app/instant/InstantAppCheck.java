/*
 * Reports whether the app runs as an instant app, caching the answer with the application context
 * it was computed for. On Android O and later it asks the package manager, and earlier it probes
 * for the instant-apps runtime class. The method is synchronized, so concurrent callers see one
 * consistent cache.
 */
package app.instant;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.util.PlatformVersion;

public class InstantAppCheck {

    public static Context appContext;

    public static Boolean cachedResult;

    public static synchronized boolean isInstantApp(@RecentlyNonNull Context context) {
        Context applicationContext = context.getApplicationContext();

        // The cached answer is reused only when the same application context comes in again, and a
        // different one forces a fresh check.
        if (appContext != null && cachedResult != null && appContext == applicationContext) {
            return cachedResult.booleanValue();
        }

        // Clearing first means that if a lookup below throws, the next call recomputes instead of
        // reusing an old answer.
        cachedResult = null;

        if (PlatformVersion.isAtLeastO()) {
            cachedResult = Boolean.valueOf(applicationContext.getPackageManager()
                    .isInstantApp());
        } else {
            // Older platforms: the instant apps runtime class is only present inside an instant app.
            try {
                context.getClassLoader()
                        .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedResult = Boolean.TRUE;

            } catch (ClassNotFoundException e) {
                cachedResult = Boolean.FALSE;
            }
        }

        // The context is stored only after a result exists, so the two cached values are always
        // set together.
        appContext = applicationContext;
        return cachedResult.booleanValue();
    }
}

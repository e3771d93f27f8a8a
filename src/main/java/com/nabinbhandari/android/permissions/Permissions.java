/*
 * Checks runtime permissions and reports to a PermissionHandler. When every requested permission
 * is already granted, or on API levels below 23, onGranted runs immediately. Otherwise the
 * listener is parked in PermissionsActivity's static field, and that activity is started with the
 * list, rationale and options.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class Permissions {


    public static class Options implements Serializable {
    }


    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler listener) {
        if (Build.VERSION.SDK_INT >= 23) {
            // LinkedHashSet drops duplicates but keeps the order, so {A, B, A} becomes [A, B].
            Set<String> permissionsSet = new LinkedHashSet<>();
            Collections.addAll(permissionsSet, permissions);
            boolean isGranted = true;
            for (String permission : permissionsSet) {
                // The loop stops at the first permission not granted, since one missing permission
                // is enough to need a request.
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                    break;
                }
            }

            if (isGranted) {
                listener.onGranted();
                PermissionsActivity.permissionHandler = null;
            } else {
                // Set before startActivity, because the launched activity finds the listener only
                // through this static field.
                PermissionsActivity.permissionHandler = listener;
                ArrayList<String> arrayList = new ArrayList<>(permissionsSet);
                context.startActivity(new Intent(context, PermissionsActivity.class).putExtra("permissions", arrayList)
                        .putExtra("rationale", rationale)
                        .putExtra("options", options));
            }
        } else {
            // Below API 23 permissions are granted at install time, so no check is made.
            listener.onGranted();
        }
    }
}

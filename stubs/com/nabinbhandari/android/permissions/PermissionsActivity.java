// Stand-in for nabinbhandari Android-Permissions' PermissionsActivity (the library is not served on Maven Central):
// asks the system for the permissions in the "permissions" extra and calls the waiting handler once all of them
// are granted; either way it then finishes.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

public class PermissionsActivity extends Activity {

    private static final int RC_PERMISSION = 6739;

    /** The handler waiting for the result; set by Permissions.check before this activity starts. */
    static PermissionHandler permissionHandler;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> permissions = (ArrayList<String>) getIntent().getSerializableExtra("permissions");
        if (permissions == null || permissions.isEmpty()) {
            finish();
            return;
        }
        requestPermissions(permissions.toArray(new String[0]), RC_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        PermissionHandler handler = permissionHandler;
        permissionHandler = null;
        finish();
        if (granted && handler != null) {
            handler.onGranted();
        }
    }
}

/*
 * Permission callback that opens MainActivity3 once the requested permissions are granted; the
 * permission activity is not finished here, and only the granted outcome is overridden.
 */
package app.callbacks;

import android.content.Intent;

import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.activity.PermissionActivity;

import com.nabinbhandari.android.permissions.PermissionHandler;

public class PermissionGrantedCallback extends PermissionHandler {
    public final PermissionActivity activity;

    public PermissionGrantedCallback(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.startActivity(new Intent(activity, MainActivity3.class));
    }
}

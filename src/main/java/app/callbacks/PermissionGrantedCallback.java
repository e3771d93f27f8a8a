package app.callbacks;

import android.content.Intent;

import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.activity.PermissionActivity;

import gb.a_2;

/**
 * This runs after the permission request succeeds and moves on to MainActivity3. The permission
 * screen is not finished here.
 */
public class PermissionGrantedCallback extends a_2 {
    public final PermissionActivity activity;

    public PermissionGrantedCallback(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        activity.startActivity(new Intent(activity, MainActivity3.class));
    }
}

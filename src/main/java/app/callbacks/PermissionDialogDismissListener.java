/*
 * Closes the given dialog on any click of its view; only the dialog is kept, the activity argument
 * is dropped.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.music.editor.audioeditor.activity.PermissionActivity;

public class PermissionDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public PermissionDialogDismissListener(PermissionActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

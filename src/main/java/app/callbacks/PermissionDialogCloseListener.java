/*
 * Dismisses the dialog it was given when the clicked view is tapped; the activity argument is not
 * kept.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.music.editor.audioeditor.activity.PermissionActivity;

public class PermissionDialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public PermissionDialogCloseListener(PermissionActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

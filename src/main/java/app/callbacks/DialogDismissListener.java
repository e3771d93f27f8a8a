/*
 * Dismisses the dialog it was built with when clicked. Both branches on mode do the same thing, so
 * the mode value changes nothing.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        if (mode != 0) {
             dialog.dismiss();
        } else {
            dialog.dismiss();
        }
    }

    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}

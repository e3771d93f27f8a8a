package app.action;

import android.app.Dialog;
import android.content.Intent;

public final class ShareIntents {
    /**
     * Dismisses the dialog first, then returns a bare intent for the action.
     */
    public static Intent createShareIntent(Dialog dialog, String str) {
        dialog.dismiss();
        return new Intent(str);
    }
}

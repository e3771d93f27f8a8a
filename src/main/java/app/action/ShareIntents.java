/*
 * Closes the given dialog first, then returns a new intent carrying only the given action string.
 */
package app.action;

import android.app.Dialog;
import android.content.Intent;

public final class ShareIntents {
    public static Intent dismissAndCreateIntent(Dialog dialog, String action) {
        dialog.dismiss();
        return new Intent(action);
    }
}

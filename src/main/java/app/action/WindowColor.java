/*
 * Gives a window a solid colour background, which callers set to transparent for dialogs.
 */
package app.action;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public final class WindowColor {
    public static void setWindowBackgroundColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}

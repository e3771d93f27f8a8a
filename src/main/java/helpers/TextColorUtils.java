package helpers;

import android.content.Context;
import android.widget.TextView;

public final class TextColorUtils {
    /**
     * Sets the text colour from a colour resource id, for example R.color.black.
     */
    public static void applyTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}

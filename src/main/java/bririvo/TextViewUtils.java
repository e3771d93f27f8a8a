/*
 * Sets the TextView's text to prefix followed by suffix.
 */
package bririvo;

import android.widget.TextView;

public final class TextViewUtils {
    public static void setJoinedText(String prefix, String suffix, TextView textView) {
        textView.setText(prefix + suffix);
    }
}

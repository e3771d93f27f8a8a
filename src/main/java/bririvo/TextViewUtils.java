package bririvo;

import android.widget.TextView;

public final class TextViewUtils {
    public static void setJoinedText(String tmp_pref, String tmp_suff, TextView textView) {
        textView.setText(tmp_pref + tmp_suff);
    }
}

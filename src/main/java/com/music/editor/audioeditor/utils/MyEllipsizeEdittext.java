/*
 * An `EditText` that shows a cut-down copy of its text while it is unfocused. Losing focus saves
 * the shown text in `fullText` and shortens the display. Gaining focus puts the saved text back.
 */
package com.music.editor.audioeditor.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEllipsizeEdittext extends AppCompatEditText {
    public String fullText;

    public MyEllipsizeEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        String modifiedText;
        if (focused) {
            if (fullText == null) {
                return;
            }
            // `fullText` is null until the first loss of focus, so the first gain of focus leaves
            // the text as it is.
            modifiedText = fullText;
        } else {
            // Saves whatever is shown at the moment focus is lost, so edits made while focused
            // become the new full text.
            fullText = this.getText().toString();
            if (fullText != null) {
                // Treats every character as `textSize` pixels wide. For example, with width 300
                // and `textSize` 30, text of 10 or more characters keeps 10 characters plus "...",
                // and shorter text is left as it is.
                if (this.getWidth() <= this.getTextSize() * fullText.length()) {
                    modifiedText = fullText.substring(0, (int) (this.getWidth() / this.getTextSize())) + "...";
                } else{return;}
            } else {
                return;
            }
        }
        this.setText(modifiedText);
    }
}

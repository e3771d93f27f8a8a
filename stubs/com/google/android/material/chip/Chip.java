// Stand-in for Material Components' Chip (material is an AAR not served as a usable jar), only as far as the app's
// ChipOutlineProvider uses it: a CheckBox whose chip background is the drawable chipDrawable (none by default).
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    public Drawable chipDrawable;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

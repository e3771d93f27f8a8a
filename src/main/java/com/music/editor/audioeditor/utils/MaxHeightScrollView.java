/*
 * A `ScrollView` whose height is capped by a `maxHeight` value from XML. The constructors read the
 * value unless the view is in the layout editor. `onMeasure` then measures with a height of at
 * most that many pixels, whatever the parent asked for.
 */
package com.music.editor.audioeditor.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.music.editor.audioeditor.R;

import attrs.Styleable;

public class MaxHeightScrollView extends ScrollView {

    /**
     * MaxHeightScrollView attrs
     */
    public int maxHeight;

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!this.isInEditMode()) {
            readAttributes(context, attrs);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!this.isInEditMode()) {
            readAttributes(context, attrs);
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.maxHeightScrollView);
            // Falls back to 200 px when the attribute is not set.
            maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 200);
            typedArray.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded. For example, with `maxHeight` 200 and a parent
        // spec of exactly 500, the view measures at most 200 tall.
        int newHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, newHeightSpec);
    }
}

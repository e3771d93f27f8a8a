// Stand-in for CrystalRangeSeekbar's range slider (the library is not on Maven Central): a bar from the min value
// to the max value (see CrystalSlider) with a min and a max thumb. Dragging a thumb and letting go
// calls the final-value listener (OnRangeSeekbarFinalValueListener) with the selected min and max.
// slideTo(min, max) does the same as such a drag, for hosts and tests.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends CrystalSlider {
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0f, 1f);
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        absoluteMinValue = minValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        absoluteMaxValue = maxValue;
        return this;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    /** Moves the thumbs to these values and lets go, as a user's drag does. */
    public void slideTo(Number minValue, Number maxValue) {
        moveThumb(1, maxValue.floatValue());
        moveThumb(0, minValue.floatValue());
        moveThumb(1, maxValue.floatValue());
        onThumbReleased();
    }

    @Override
    void onThumbMoved() {
    }

    @Override
    void onThumbReleased() {
        if (finalValueListener != null) {
            finalValueListener.finalValue(valueOf(0), valueOf(1));
        }
    }
}

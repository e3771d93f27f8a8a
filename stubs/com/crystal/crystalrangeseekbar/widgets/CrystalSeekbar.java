// Stand-in for CrystalRangeSeekbar's single slider CrystalSeekbar (the library is not on Maven Central): a bar from
// the min value to the max value (see CrystalSlider) with one thumb, starting at the min value. As the library
// does, setting the change listener reports the current value at once, and moving the thumb reports each new value.
// slideTo(value) does the same as a user's drag, for hosts and tests.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;

public class CrystalSeekbar extends CrystalSlider {
    private OnSeekbarChangeListener changeListener;

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0f);
    }

    public CrystalSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        absoluteMinValue = minValue;
        return this;
    }

    public CrystalSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        absoluteMaxValue = maxValue;
        return this;
    }

    public void setOnSeekbarChangeListener(OnSeekbarChangeListener listener) {
        changeListener = listener;
        onThumbMoved();
    }

    /** Moves the thumb to this value and lets go, as a user's drag does. */
    public void slideTo(Number value) {
        moveThumb(0, value.floatValue());
        onThumbMoved();
    }

    @Override
    void onThumbMoved() {
        if (changeListener != null) {
            changeListener.valueChanged(valueOf(0));
        }
    }

    @Override
    void onThumbReleased() {
    }
}

// Part of the stand-ins for CrystalRangeSeekbar's sliders (the library is not on Maven Central): what
// CrystalSeekbar (one thumb) and CrystalRangeSeekbar (two thumbs) share: absoluteMinValue and absoluteMaxValue are
// the ends of the bar, minValue and maxValue the values set with setMinValue and setMaxValue (each setter sets both,
// as the library's do). A thumb's value is absoluteMinValue + its place along the bar (0..1) * (absoluteMaxValue -
// absoluteMinValue), rounded to a whole number (the library's default INTEGER data type). The thumbs start at the
// ends of the bar.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

abstract class CrystalSlider extends View {
    float absoluteMinValue;
    float absoluteMaxValue = 100f;
    float minValue;
    float maxValue = 100f;

    /** Places of the thumbs along the bar, 0..1 (one for CrystalSeekbar, min and max for the range bar). */
    final float[] thumbs;
    private int activeThumb = -1;
    private final float thumbRadius;
    private final float barHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    CrystalSlider(Context context, AttributeSet attrs, float... thumbs) {
        super(context, attrs);
        this.thumbs = thumbs;
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10f * density;
        barHeight = 4f * density;
    }

    /** The value at a thumb's place. */
    final Number valueOf(int thumb) {
        return Math.round(absoluteMinValue + thumbs[thumb] * (absoluteMaxValue - absoluteMinValue));
    }

    /** Moves a thumb to a value (clamped to the bar, and for two thumbs not past the other one). */
    final void moveThumb(int thumb, float value) {
        float place = absoluteMaxValue == absoluteMinValue ? 0f : (value - absoluteMinValue) / (absoluteMaxValue - absoluteMinValue);
        float low = thumb > 0 ? thumbs[thumb - 1] : 0f;
        float high = thumb < thumbs.length - 1 ? thumbs[thumb + 1] : 1f;
        thumbs[thumb] = Math.max(low, Math.min(high, place));
        invalidate();
    }

    /** Called as a thumb moves. */
    abstract void onThumbMoved();

    /** Called when the user lets go of a thumb. */
    abstract void onThumbReleased();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float length() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(left(), y - barHeight / 2, left() + length(), y + barHeight / 2, paint);
        paint.setColor(Color.rgb(0xE9, 0x1E, 0x63));
        float from = thumbs.length > 1 ? thumbs[0] : 0f;
        float to = thumbs[thumbs.length - 1];
        canvas.drawRect(left() + from * length(), y - barHeight / 2, left() + to * length(), y + barHeight / 2, paint);
        for (float thumb : thumbs) {
            canvas.drawCircle(left() + thumb * length(), y, thumbRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float place = (event.getX() - left()) / length();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeThumb = 0;
                for (int i = 1; i < thumbs.length; i++) {
                    if (Math.abs(thumbs[i] - place) < Math.abs(thumbs[activeThumb] - place)
                            || (thumbs[i] == thumbs[activeThumb] && place > thumbs[i])) {
                        activeThumb = i;
                    }
                }
                setPressed(true);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: the thumb jumps to the finger
            case MotionEvent.ACTION_MOVE:
                if (activeThumb >= 0) {
                    moveThumb(activeThumb, absoluteMinValue + place * (absoluteMaxValue - absoluteMinValue));
                    onThumbMoved();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (activeThumb >= 0) {
                    moveThumb(activeThumb, absoluteMinValue + place * (absoluteMaxValue - absoluteMinValue));
                    onThumbMoved();
                    activeThumb = -1;
                    setPressed(false);
                    onThumbReleased();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                activeThumb = -1;
                setPressed(false);
                return true;
            default:
                return true;
        }
    }
}

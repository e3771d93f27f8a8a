/*
 * A horizontal seek bar: a thumb bitmap drawn over a track, with the span between the value 0 and
 * the thumb highlighted. The position is held as `normalizedValue` in 0..1. `valueToNormalized`
 * and `normalizedToValue` map it to and from the min..max range, which defaults to -100..100.
 * `valueToX` maps it to a pixel x inside a padding of half a thumb width. A touch that starts on
 * the thumb drags it through `updateFromEvent`. The listener receives the mapped value on moves
 * when `notifyOnMove` is set, and on release. `setProgress` sets the position from code without
 * notifying the listener.
 */
package com.music.editor.audioeditor.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.music.editor.audioeditor.R;

import attrs.Styleable;

public class StartPointSeekBar extends View {
    /**
     * Static, so every instance shares one `Paint`. `onDraw` sets its color before each shape it
     * draws.
     */
    public static final Paint sharedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static final int highlightColor = Color.argb(255, 51, 181, 229);

    /**
     * 30% of half the thumb height. For example, a 40 px tall thumb gives (40 × 0.5) × 0.3 = 6 px.
     */
    public final float trackHeight;

    public final Bitmap thumbBitmap;

    public final Bitmap pressedThumbBitmap;

    public final float thumbHalfWidth;

    public final float thumbHalfHeight;

    /**
     * Equal to half the thumb width, so a thumb centred at position 0 or 1 still fits entirely
     * inside the view.
     */
    public final float horizontalPadding;

    /**
     * Position along the track in 0..1, where 0 is `minValue` and 1 is `maxValue`. It starts at 0,
     * which is `minValue`, not the value 0.
     */
    public double normalizedValue = 0;

    public OnSeekBarChangeListener listener;

    public double minValue;

    public double maxValue;

    /**
     * When false, drags still move the thumb, but the listener only hears about it on `ACTION_UP`.
     */
    public boolean notifyOnMove = true;

    /**
     * `isThumbPressed` chooses which bitmap is drawn and gates `ACTION_MOVE`. `isDragging` records
     * that the thumb is following the pointer.
     */
    public boolean isDragging, isThumbPressed;

    public int touchSlop;

    /**
     * Id of the pointer whose x drives the thumb. Down and pointer events replace it.
     */
    public int activePointerId = 255;

    /**
     * X where the active pointer went down. It is compared with `touchSlop` before a drag starts
     * on `ACTION_MOVE`.
     */
    public float touchDownX;


    /**
     * Maps the active pointer's x to 0..1 across the padded track, clamping x outside the track to
     * 0 or 1. For example, with width 220, padding 10 and x 110, the value is (110 - 10) / 200 =
     * 0.5.
     */
    public final void updateFromEvent(MotionEvent event) {

        final int pointerIndex = event.findPointerIndex(activePointerId);
        final float x = event.getX(pointerIndex);

        // Calculate the user-selected value
        double value = 0;
        // A view no wider than one thumb has no track, so the position falls back to 0.
        if (getWidth() <= 2 * horizontalPadding) {
            // prevent division by zero, simply return 0.
        } else {
            double progress = Math.min(1, Math.max(0, (x - horizontalPadding) / (getWidth()
                    - 2 * horizontalPadding)));
            // progress in 0..1 is used as the normalized value
            value = progress;
        }
        setNormalizedValue(value);
    }


    public StartPointSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read the custom attributes.
        TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.startPointSeekBar,
                defStyleAttr, 0);
        Drawable thumbDrawable = attributes.getDrawable(R.styleable.StartPointSeekBar_thumbDrawable);
        //when null
        if (thumbDrawable==null) {
            thumbDrawable=getResources().getDrawable(R.drawable.range_thumb);
        }
        // The cast needs a bitmap-backed drawable. This bitmap also sets the half-sizes, the track
        // height, the padding and the measured height.
        thumbBitmap = ((BitmapDrawable) thumbDrawable).getBitmap();

        Drawable pressedThumbDrawable = attributes.getDrawable(R.styleable.StartPointSeekBar_thumbPressedDrawable);
        //when null
        if (pressedThumbDrawable==null) {
            pressedThumbDrawable=getResources().getDrawable(R.drawable.range_thumb);
        }



        pressedThumbBitmap = ((BitmapDrawable) pressedThumbDrawable).getBitmap();


        // The range is read as floats and defaults to -100..100. `valueToNormalized` returns 0
        // when min equals max.
        minValue = attributes.getFloat(R.styleable.StartPointSeekBar_minValue, -100F);
        maxValue = attributes.getFloat(R.styleable.StartPointSeekBar_maxValue, 100F);
        attributes.getColor(R.styleable.StartPointSeekBar_defaultBackgroundColor, Color.GRAY);
        attributes.getColor(R.styleable.StartPointSeekBar_defaultBackgroundRangeColor, highlightColor);
        attributes.recycle();

        // Initialize thumbs to the image specified
        thumbHalfWidth = 0.5f * thumbBitmap.getWidth();
        thumbHalfHeight = 0.5f * thumbBitmap.getHeight();

        trackHeight = 0.3f * thumbHalfHeight;

        horizontalPadding = thumbHalfWidth;
        setFocusable(true);
        setFocusableInTouchMode(true);
        // The platform's scaled touch slop, in pixels, used to decide when a move becomes a drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Only clamps from below. Its caller, `updateFromEvent`, already limits the value to at most
     * 1.
     */
    private void setNormalizedValue(double value) {
        normalizedValue = Math.max(0, value);
        invalidate();
    }

    /**
     * For example, with width 220 and padding 10, a position of 0.25 gives 10 + 0.25 × 200 = 60.
     */
    public final float valueToX(double value) {

        return (float) (horizontalPadding + value * (getWidth() - 2 * horizontalPadding));
    }

    /**
     * With the default range, 0.75 gives -100 + 0.75 × 200 = 50.
     */
    public final double normalizedToValue(double normalized) {
        return minValue + normalized * (maxValue - minValue);
    }

    /**
     * Converts a value in the min..max range to a normalized double value in the
     * 0..1 range (where 0 equals min and 1 equals max
     */
    public final double valueToNormalized(double value) {
        if (0.0 == maxValue - minValue) {
            // prevent division by zero, simply return 0.
            return 0.0d;
        }
        // With the default range, the value 0 gives 0.5, the track centre where the highlight
        // starts.
        return (value - minValue) / (maxValue - minValue);
    }


    /**
     * Registers given listener callback to notify about value changes.
     *
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw seek bar background line
        final RectF rect = new RectF(horizontalPadding, 0.5f * (getHeight() - trackHeight),
                getWidth() - horizontalPadding, 0.5f * (getHeight() + trackHeight));

        Paint paint = sharedPaint;
        paint.setColor(getResources().getColor(R.color.white));
        canvas.drawRect(rect, paint);
        // draw seek bar active range line between zero and the current value
if (valueToX(valueToNormalized(0))<valueToX(normalizedValue)){
    rect.left=valueToX(valueToNormalized(0));
    rect.right=valueToX(normalizedValue);
}else {
    rect.right=valueToX(valueToNormalized(0));
    rect.left=valueToX(normalizedValue);
}


        paint.setColor(getResources().getColor(R.color.seekbarcolor));
        canvas.drawRect(rect, paint);

        final float minThumbX = valueToX(normalizedValue);
        // The bitmap is centred on the thumb's x and vertically in the view.
        canvas.drawBitmap(isThumbPressed ? pressedThumbBitmap : thumbBitmap, minThumbX - thumbHalfWidth,
                0.5f * getHeight() - thumbHalfHeight, paint);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        // Use a width of 200px when the width is unconstrained.
        int width = 200;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        // Height defaults to the thumb bitmap's height. An `AT_MOST` or `EXACTLY` spec from the
        // parent can only make it smaller.
        int height = thumbBitmap.getHeight();
        // Parent may have constrained our height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }




    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A disabled bar returns false, so it does not consume the gesture.
        if (!isEnabled())
            return false;

        int pointerIndex;


        // Masking removes the pointer-index bits, so multi-touch down and up events match the
        // cases below.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
               activePointerId = event.getPointerId(event.getPointerCount() - 1);
              pointerIndex = event.findPointerIndex(activePointerId);

                   touchDownX= event.getX(pointerIndex);

               double distance = Math.abs(touchDownX - valueToX(normalizedValue));

               // Only horizontal distance counts. A touch within half a thumb width of the thumb
               // centre is on the thumb at any height.
               if (distance <= thumbHalfWidth) {
                    isThumbPressed = true;

                } else {
                    isThumbPressed = false;
                }
 // A touch off the thumb goes to the default `View` handling and does not move the value here.
 if (!isThumbPressed) {
     return super.onTouchEvent(event);
 }

 setPressed(true);
              invalidate();
              isDragging = true;
                // A press on the thumb starts a drag at once and moves the thumb to the touch x,
                // without waiting for the slop.
                updateFromEvent(event);

                // keep the parent from intercepting the drag
              if (getParent() != null) {
                  getParent().requestDisallowInterceptTouchEvent(true);
               }


                break;
            // The newest finger becomes the active pointer, and its x is taken as the new
            // `touchDownX`.
            case MotionEvent.ACTION_POINTER_DOWN:
                final int index = event.getPointerCount() - 1;
                activePointerId = event.getPointerId(index);
                touchDownX= event.getX(index);
                invalidate();

                break;

                case MotionEvent.ACTION_MOVE:
                // Moves are ignored unless the gesture started on the thumb.
                if (isThumbPressed) {
                    if (isDragging) {

                        updateFromEvent(event);

                        } else {
                        // Start dragging once the motion exceeds the touch slop
                        final int pointerIndexM = event.findPointerIndex(activePointerId);
                        final float x = event.getX(pointerIndexM);

                        if (Math.abs(x - touchDownX) > touchSlop) {
                            setPressed(true);
                            invalidate();
                            isDragging = true;
                            updateFromEvent(event);

                            if (getParent() != null) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }

                    }
                    // Reports on every move event while the thumb is pressed, including moves
                    // still within the slop.
                    if (notifyOnMove){
                        if (listener != null) {
                            double value = normalizedToValue(normalizedValue);
                            listener.onSpeedChanged(this, value);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release always sets the position from the active pointer's x, whether or not a
                // drag had started, and then notifies the listener even when `notifyOnMove` is
                // false.
                if (isDragging) {
                    updateFromEvent(event);
                    isDragging = false;
                    setPressed(false);
                } else {
                    isDragging = true;
                    updateFromEvent(event);
                    isDragging = false;
                }
                isThumbPressed = false;
                invalidate();

                if (listener != null) {
                    double value = normalizedToValue(normalizedValue);
                    listener.onSpeedChanged(this, value);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The index of the finger leaving is packed into the action bits. If that finger
                // was the active one, control passes to the other of the first two pointers.
                final int indexPointerUp = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(indexPointerUp);
                if (pointerId == activePointerId) {
                    // Index 1 takes over when pointer 0 lifts; otherwise index 0 does.
                    final int newPointerIndex = indexPointerUp == 0 ? 1 : 0;
                    touchDownX = event.getX(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the drag without changing the value or calling the listener.
                if (isDragging) {
                    isDragging = false;
                    setPressed(false);
                }
                invalidate();
                break;

        }

        // Every case reaching here returns true, so the view keeps receiving the rest of the
        // gesture.
        return true;
    }


    /**
     * Listener of value changes.
     *
     */
    public interface OnSeekBarChangeListener {
        /**
         * Receives the position already mapped back to min..max, not the 0..1 value.
         */
        void onSpeedChanged(StartPointSeekBar seekBar, double value);
    }

    /**
     * Throws for values outside min..max. For example, with the default range, 50 becomes a
     * position of 0.75. The listener is not called.
     */
    public void setProgress(double newSpeedRate) {

        if (newSpeedRate > maxValue || newSpeedRate < minValue) {
            throw new IllegalArgumentException("Value should be in the middle of max and min value");
        }
        normalizedValue = valueToNormalized(newSpeedRate);
        invalidate();
    }
}

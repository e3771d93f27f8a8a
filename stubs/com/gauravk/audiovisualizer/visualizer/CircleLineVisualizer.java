// Stand-in for audiovisualizer's CircleLineVisualizer (not on Maven Central): a plain view that draws no
// visualisation (the device's audio output can't be captured here).
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleLineVisualizer extends View {
    public CircleLineVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The real view captures this session's output; there is nothing to capture here. */
    public void setAudioSessionId(int audioSessionId) {
    }
}

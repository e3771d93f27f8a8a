// Stand-in for Lottie's LottieAnimationView (Lottie is an AAR not served as a usable jar): an ImageView showing the
// image the layout gives it (android:src); no animation is played.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for Glide (an AAR not served as a usable jar), for the call chain the app uses:
// Glide.with(context).load(model).into(imageView).
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}

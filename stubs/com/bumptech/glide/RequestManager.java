// Stand-in for Glide's RequestManager: starts a request for a drawable resource id or for an image's address.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Integer resourceId) {
        return new RequestBuilder(context, resourceId);
    }

    public RequestBuilder load(String address) {
        return new RequestBuilder(context, address);
    }
}

// Stand-in for Glide's RequestBuilder: into(view) puts the image into the ImageView. A resource id is set at once;
// an http(s) address is fetched on a worker thread and a file path or other Uri is read there, and the decoded
// bitmap is set on the main thread unless the view was given another image since. An image that can't be had
// leaves the view as it is (no error drawable is set by the app).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    /** The latest model asked for each view, so that an older, slower image does not replace a newer one. */
    private static final Map<ImageView, Object> REQUESTED = new WeakHashMap<>();

    private final Context context;
    private final Object model;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public void into(final ImageView view) {
        REQUESTED.put(view, model);
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        if (model == null) {
            view.setImageDrawable(null);
            return;
        }
        final String address = model.toString();
        final Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(address);
                if (bitmap == null) {
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (REQUESTED.get(view) == model) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private Bitmap decode(String address) {
        try {
            if (address.startsWith("http://") || address.startsWith("https://")) {
                try (InputStream in = new URL(address).openStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            Uri uri = Uri.parse(address);
            if (uri.getScheme() == null) {
                return BitmapFactory.decodeFile(address);
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
    }
}

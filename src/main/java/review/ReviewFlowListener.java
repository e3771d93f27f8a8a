package review;

import android.util.Log;

import com.music.editor.audioeditor.activity.ShareActivity;

import r8.k_2;

/**
 * Receives the end of the in-app review request that ShareActivity starts in onCreate. A request
 * that ends with an error (no Play Store) only leaves a log line; the share screen carries on.
 */
public class ReviewFlowListener implements k_2.OnCompleteListener<Object> {

    public final ShareActivity activity;

    public ReviewFlowListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(k_2<Object> task) {
        if (!task.isSuccessful()) {
            Log.w("ShareActivity", "In-app review request failed", task.getException());
        }
    }
}

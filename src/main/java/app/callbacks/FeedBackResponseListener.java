/*
 * Shows a success toast for any response from the feedback request; the response body is never
 * read, so the toast appears whatever it says.
 */
package app.callbacks;

import android.widget.Toast;

import com.music.editor.audioeditor.activity.FeedBackActivity;

public class FeedBackResponseListener implements com.android.volley.Response.Listener<String> {
    public final FeedBackActivity activity;

    public FeedBackResponseListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Toast.makeText(activity, "Successfully Send Your Feedback", Toast.LENGTH_SHORT).show();
    }
}

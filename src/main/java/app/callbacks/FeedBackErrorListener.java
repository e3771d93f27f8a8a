/*
 * Ignores feedback request failures: the activity argument is not kept and no error reaches the
 * user.
 */
package app.callbacks;

import com.music.editor.audioeditor.activity.FeedBackActivity;

public class FeedBackErrorListener implements com.android.volley.Response.ErrorListener {
    public FeedBackErrorListener(FeedBackActivity activity) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}

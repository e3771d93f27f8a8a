/*
 * A Volley string request whose form parameters are the feedback email, this app's package name
 * and the suggestion text, all read from the activity's fields.
 */
package app.callbacks;

import com.music.editor.audioeditor.activity.FeedBackActivity;

import java.util.HashMap;
import java.util.Map;

public class FeedBackRequest extends com.android.volley.toolbox.StringRequest {
    public final FeedBackActivity activity;

    public FeedBackRequest(FeedBackActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }


    @Override
    public Map<String, String> getParams() {
        // Read when Volley asks for the parameters, so the text current at that moment is sent.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("email", activity.mail.getText().toString());
        hashMap.put("package_name", activity.getPackageName());
        hashMap.put("summary", activity.suggestion.getText().toString());
        return hashMap;
    }
}

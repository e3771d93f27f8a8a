/*
 * Sends a Volley string request whose form parameters always carry a fixed appkey value and device
 * "0"; responses and errors go to the listeners given to the constructor.
 */
package app.callbacks;

import com.music.editor.audioeditor.activity.ExitActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class AppKeyRequest extends StringRequest {
    /**
     * method and url pass straight to StringRequest; exitActivity is not kept.
     */
    public AppKeyRequest(ExitActivity exitActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call. Volley encodes these pairs into the request body only
        // for methods that carry one, such as POST.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("appkey", "YOUR_APP_KEY");
        hashMap.put("device", "0");
        return hashMap;
    }
}

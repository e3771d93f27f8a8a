package app.promo;

import com.android.volley.Response;
import com.music.editor.audioeditor.More_App.PlayStoreActivity;

import app.callbacks.AppKeyRequest;

/** POSTs the app-catalogue request of the "More apps" screen, with the promo request's parameters. */
public class AppRequest extends AppKeyRequest {
    public AppRequest(PlayStoreActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(null, method, url, listener, errorListener);
    }
}

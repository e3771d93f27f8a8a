package app.promo;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.music.editor.audioeditor.More_App.PlayStoreActivity;

/** A failed catalogue request is ignored: the screen keeps its empty pager and grid. */
public class AppErrorListener implements Response.ErrorListener {
    public AppErrorListener(PlayStoreActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}

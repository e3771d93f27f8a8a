/*
 * Receives Volley errors and discards them; the ExitActivity argument is not stored.
 */
package app.callbacks;

import com.music.editor.audioeditor.activity.ExitActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ExitErrorListener implements Response.ErrorListener {
    public ExitErrorListener(ExitActivity exitActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}

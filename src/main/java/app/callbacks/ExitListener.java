package app.callbacks;

import com.music.editor.audioeditor.activity.ExitActivity;

import app.network.Response;
import app.network.ResponseError;

/**
 * Network errors are ignored, and the exit activity is not stored.
 */
public class ExitListener implements Response.ResponseListener {
    public ExitListener(ExitActivity exitActivity) {
    }

    @Override
    public void onError(ResponseError volleyError) {
    }
}

package app.callbacks;

import com.music.editor.audioeditor.activity.FeedBackActivity;

/**
 * Errors are ignored, so no message appears when sending the feedback fails.
 */
public class FeedBackErrorListener implements s2.p_2.a_2 {
    public FeedBackErrorListener(FeedBackActivity activity) {
    }

    @Override
    public void a(s2.t_2 error) {

    }
}

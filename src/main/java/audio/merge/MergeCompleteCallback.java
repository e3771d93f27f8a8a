/*
 * Ends MergeAudioActivity's ffmpeg job by passing its progress dialog, output path and return code
 * to ResultCallback.finish, which acts on the code.
 */
package audio.merge;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.music.editor.audioeditor.merge.MergeAudioActivity;

import app.handler.ResultCallback;

public class MergeCompleteCallback implements ExecuteCallback {
    public final MergeAudioActivity activity;

    public MergeCompleteCallback(MergeAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        ResultCallback.finish(activity, activity.progressDialog, activity.outputPath, returnCode);
    }
}

/*
 * Ends MixAudio's ffmpeg job by passing its progress dialog, output path and return code to
 * ResultCallback.finish, which acts on the code.
 */
package app.ffmpeg;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.music.editor.audioeditor.mixaudio.MixAudio;

import app.handler.ResultCallback;

public class MixExecuteCallback implements ExecuteCallback {
    public final MixAudio activity;

    public MixExecuteCallback(MixAudio activity) {
        this.activity = activity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        ResultCallback.finish(activity, activity.progressDialog, activity.outputPath, returnCode);
    }
}

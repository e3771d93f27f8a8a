/*
 * Ends VolumeAudioActivity's ffmpeg job by passing its process dialog, output path and return code
 * to ResultCallback.finish, which acts on the code.
 */
package audio.volumetask;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.music.editor.audioeditor.volume.VolumeAudioActivity;

import app.handler.ResultCallback;

public class VolumeCompleteCallback implements ExecuteCallback {
    public final VolumeAudioActivity activity;

    public VolumeCompleteCallback(VolumeAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        ResultCallback.finish(activity, activity.processDialog, activity.outputPath, returnCode);
    }
}

/*
 * Handles the end of a first FFmpeg run and, on success, starts a second run that cuts the
 * selected song from activity.splitSeconds into activity.segmentOutputPath. It reads and writes
 * fields of the shared ObneVelActivity. The progress dialog is shown again,
 * SplitStatisticsCallback takes over progress, and SplitResultCallback gets the second result.
 */
package obnevel;

import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.music.editor.audioeditor.music_gallery.SongListActivity;
import com.music.editor.audioeditor.split.ObneVelActivity;

import java.util.concurrent.TimeUnit;

public class SplitCommandCallback implements ExecuteCallback {

    public final ObneVelActivity activity;

    public SplitCommandCallback(ObneVelActivity activity) {
        this.activity=activity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            if (activity.processDialog.isShowing()) {
                if (activity.processDialog != null) {
                    activity.processDialog.dismiss();
                }
            }
            // Made not cancelable so that back presses can't close the progress display during the
            // second run.
            activity.processDialog.setCancelable(false);
            activity.processDialog.show();
            // Registered before executeAsync so the second run's statistics carry the "ObneVel 2"
            // label.
            Config.enableStatisticsCallback(new SplitStatisticsCallback(activity));

            long duration = SongListActivity.songs.get(activity.songPosition).getAudio_duration();

            // Truncates, so 185,900 ms gives 185 s. Being the whole song length, it spans at least
            // all audio after splitSeconds.
            activity.durationSeconds=TimeUnit.MILLISECONDS.toSeconds(duration);

            // Seeks to splitSeconds, reads durationSeconds seconds of input and drops any video stream.
            activity.segmentCommand = "-ss " + activity.splitSeconds + " -i " + activity.quotedUri + " -t " + activity.durationSeconds + " -vn " + activity.segmentOutputPath + "";
            FFmpeg.executeAsync(activity.segmentCommand, new SplitResultCallback(activity));
        } else {
            if (returnCode != Config.RETURN_CODE_CANCEL) {
                Toast.makeText(activity, String.format("Command execution error=%d.", returnCode), Toast.LENGTH_SHORT).show();
            }
            // On failure (after its toast) or cancel only the dialog closes, and no second pass runs.
            activity.processDialog.dismiss();
        }
    }
}

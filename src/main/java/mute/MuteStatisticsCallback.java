/*
 * FFmpeg reports statistics while a job runs. Each report is wrapped in a ProgressUpdater and
 * handed to runOnUiThread, which runs it at once on the main thread and otherwise queues it there,
 * so views are only touched from the main thread.
 */
package mute;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.music.editor.audioeditor.audio_mute.MuteAudioActivity;

import app.bravevel.listener.ProgressUpdater;

// Shows the mute job's progress on the UI thread
public class MuteStatisticsCallback implements StatisticsCallback {
    public final MuteAudioActivity activity;

    public MuteStatisticsCallback(MuteAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(Statistics statistics) {
        activity.runOnUiThread(new ProgressUpdater(activity, statistics));
    }
}

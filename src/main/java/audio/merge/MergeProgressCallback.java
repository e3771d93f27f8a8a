/*
 * Forwards each ffmpeg statistics update of the merge job to SongListStatisticsCallback.show. The
 * progress views are set on the UI thread, with the percent capped at 99.
 */
package audio.merge;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.music.editor.audioeditor.merge.MergeAudioActivity;

import app.gallery.SongListStatisticsCallback;

// Merge progress against the summed length, which the activity holds in seconds
public class MergeProgressCallback implements StatisticsCallback {
    public final MergeAudioActivity activity;

    public MergeProgressCallback(MergeAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(Statistics statistics) {
        // Multiplying by 1000 turns seconds into ms to match statistics time: a 90 s merge gives a
        // total of 90000.
        SongListStatisticsCallback.show(activity, statistics.getTime(), activity.mergeDuration * 1000,
                activity.progressName, activity.progressPercent);
    }
}

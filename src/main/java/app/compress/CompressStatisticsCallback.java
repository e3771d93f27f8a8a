/*
 * Forwards each ffmpeg statistics update of CompressActivity's job to
 * SongListStatisticsCallback.show, along with the output time reached and the activity's duration.
 * show then sets the progress name and percent views on the UI thread, capping the percent at 99.
 */
package app.compress;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.music.editor.audioeditor.compress.CompressActivity;

import app.gallery.SongListStatisticsCallback;

public class CompressStatisticsCallback implements StatisticsCallback {
    public final CompressActivity activity;

    public CompressStatisticsCallback(CompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(Statistics statistics) {
        SongListStatisticsCallback.show(activity, statistics.getTime(), activity.duration,
                activity.progressName, activity.progressPercent);
    }
}

/*
 * Forwards each ffmpeg statistics update of TagEditor's job to SongListStatisticsCallback.show
 * with the output time and durationMs. The progress views are set on the UI thread, with the
 * percent capped at 99.
 */
package app.tageditor;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.music.editor.audioeditor.tageditor.TagEditor;

import app.gallery.SongListStatisticsCallback;

public class TagEditorStatisticsCallback implements StatisticsCallback {
    public final TagEditor activity;

    public TagEditorStatisticsCallback(TagEditor tagEditor) {
        this.activity = tagEditor;
    }

    @Override
    public void apply(Statistics statistics) {
        SongListStatisticsCallback.show(activity, statistics.getTime(), activity.durationMs,
                activity.progressName, activity.progressPercent);
    }
}

/*
 * Forwards each ffmpeg statistics update of VolumeAudioActivity's job to
 * SongListStatisticsCallback.show with the output time and audioDuration. The progress views are
 * set on the UI thread, with the percent capped at 99.
 */
package audio.volume;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.music.editor.audioeditor.volume.VolumeAudioActivity;

import app.gallery.SongListStatisticsCallback;

public class VolumeProgressCallback implements StatisticsCallback {
    public final VolumeAudioActivity activity;

    public VolumeProgressCallback(VolumeAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(Statistics statistics) {
        SongListStatisticsCallback.show(activity, statistics.getTime(), activity.audioDuration,
                activity.progressNameView, activity.progressPercentView);
    }
}

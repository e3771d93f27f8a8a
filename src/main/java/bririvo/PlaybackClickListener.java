/*
 * Serves two buttons by a mode chosen at construction. Mode 0 toggles the shared static
 * MediaPlayer between play and pause. Any other mode pauses playback and starts an FFmpeg export
 * that changes the tempo of only the selected range. Before the run it builds outputPath and
 * estimates expectedDurationMs, which ProgressStatisticsCallback divides by to show a percentage.
 * ExportCallback then handles the result, and all the state it reads and writes lives on the
 * activity.
 */
package bririvo;

import android.view.View;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.audio_motion.BririVoActivity;
import com.music.editor.audioeditor.music_gallery.SongListActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class PlaybackClickListener implements View.OnClickListener {

    public final int mode;


    public final BririVoActivity activity;

    public PlaybackClickListener(BririVoActivity activity, int mode) {
        this.mode = mode;

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                if (BririVoActivity.mediaPlayer.isPlaying()) {
                    BririVoActivity.mediaPlayer.pause();
                    activity.playPauseButton.setImageResource(R.drawable.play_btn);
                } else {
                    // When playerState is 2, playback restarts from startPointMs, resets
                    // playerPosition, schedules progressRunnable and moves the state to 1. In any
                    // other state playback resumes from the current position.
                    if (activity.playerState == 2) {
                        BririVoActivity.mediaPlayer.seekTo((int) activity.startPointMs);
                        BririVoActivity.mediaPlayer.start();
                        activity.playerPosition = 0.0;
                        // A 1 ms delay runs progressRunnable almost at once on the activity's
                        // handler.
                        activity.handler.postDelayed(activity.progressRunnable, 1L);
                        activity.playerState = 1;
                    } else {
                        BririVoActivity.mediaPlayer.start();
                    }
                    activity.playPauseButton.setImageResource(R.drawable.pause_btn);
                }
                return;
            }
            default: {
                // Playback is paused first so it does not keep running during the export.
                if (BririVoActivity.mediaPlayer.isPlaying()) {
                    BririVoActivity.mediaPlayer.pause();
                    activity.playPauseButton.setImageResource(R.drawable.play_btn);
                }
                File file = new File("/storage/emulated/0/Download/MusicEditor/AudioMotion");
                if (!file.exists()) {
                    // mkdirs also creates missing parent folders.
                    file.mkdirs();
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("");
                String timestamp = simpleDateFormat.format(new Date());
                // A speed of 0 is treated as normal speed 1, so the tempo filter and the duration
                // math get a nonzero factor.
                if (activity.speedValue == 0.0) {
                    activity.speedValue = 1;
                }
                activity.outputPath = new File(file, "/BririVo_" + timestamp + "").toString();

                // This is the default divisor for the progress percentage when neither speed range
                // below matches, for example at speeds above 1.5.
                activity.expectedDurationMs = 1.0;

                // For speeds from 1 to 1.5 the selection gets shorter. Example: start 10000, end
                // 40000, speed 1.5 gives 30000*1.5 = 45000, then abs(30000-45000) = 15000, and the
                // expected length is the full song duration minus 15000.
                if (activity.speedValue >= 1 && activity.speedValue <= 1.5) {
                    // An endPointMs of 0 means no range end was chosen, so the end of the song is
                    // used.
                    if (activity.endPointMs == 0L) {
                        activity.endPointMs = SongListActivity.songs.get(activity.songPosition).getAudio_duration();
                    }
                    activity.durationChangeMs = activity.endPointMs - activity.startPointMs;
                    SongListActivity.songs.get(activity.songPosition).getAudio_duration();
                    activity.durationChangeMs = (long) ((float) activity.durationChangeMs * activity.speedValue);
                    activity.durationChangeMs = Math.abs(activity.endPointMs - activity.startPointMs - activity.durationChangeMs);
                    activity.expectedDurationMs = (int) (SongListActivity.songs.get(activity.songPosition).getAudio_duration() - (int) activity.durationChangeMs);
                }
                // Speed 1 falls in both ranges, so this block runs after the one above and
                // replaces its estimate, with a change of 0 either way. Example: start 0, end
                // 20000, speed 0.5 gives 10000, then abs(20000-10000) = 10000, and the expected
                // length is the duration plus 10000.
                if (activity.speedValue >= 0.5 && activity.speedValue <= 1) {
                    activity.expectedDurationMs = 0;
                    if (activity.endPointMs == 0L) {
                        activity.endPointMs = SongListActivity.songs.get(activity.songPosition).getAudio_duration();
                    }
                    activity.durationChangeMs = activity.endPointMs - activity.startPointMs;
                    SongListActivity.songs.get(activity.songPosition).getAudio_duration();
                    activity.durationChangeMs = (long) (activity.durationChangeMs * activity.speedValue);
                    activity.durationChangeMs = Math.abs(activity.endPointMs - activity.startPointMs - activity.durationChangeMs);
                    activity.expectedDurationMs = (int) (SongListActivity.songs.get(activity.songPosition).getAudio_duration() + (int) activity.durationChangeMs);
                }

                // atrim gets whole seconds, so the milliseconds below a second are dropped. For
                // example, 12900 ms becomes 12.
                long startSeconds = TimeUnit.MILLISECONDS.toSeconds(activity.startPointMs);
                long endSeconds = TimeUnit.MILLISECONDS.toSeconds(activity.endPointMs);
                // The dialog cannot be dismissed by the user, and ExportCallback closes it on each
                // return code.
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                // Changes the tempo of the selected range only and joins it back with the parts before and after it
                String[] bririVoCmd = {
                        "", activity.audioUri, "", "-filter_complex", "[0]atrim=0:" + startSeconds + ",asetpts=PTS-STARTPTS[a1];[0]atrim=" + startSeconds + ":" + endSeconds + ",asetpts=PTS-STARTPTS,atempo=" + activity.speedValue + "[a2];[0]atrim=" + endSeconds + ",asetpts=PTS-STARTPTS[a3];[a1][a2][a3]concat=n=3:v=0:a=1", "", "", activity.outputPath
                };
                // The statistics callback is registered before the run starts, so progress reports
                // reach this activity.
                Config.enableStatisticsCallback(new ProgressStatisticsCallback(activity));
                FFmpeg.executeAsync(bririVoCmd, new ExportCallback(activity));
            }
        }
    }
}

/*
 * Serves two buttons, chosen by action. Action 0 toggles preview playback of the selected range.
 * Any other value pauses playback, builds an output path and an FFmpeg command from the range, and
 * shows a blocking progress dialog. It then runs the command asynchronously, with
 * ProgressStatisticsCallback reporting progress and TrimExecuteCallback handling the result. All
 * state lives in SongTrimActivity fields and its static media player.
 */
package app.trim;

import android.view.View;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.music_gallery.SongListActivity;
import com.music.editor.audioeditor.trim.SongTrimActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class TrimClickListener implements View.OnClickListener {
    public final int action;
    public final SongTrimActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Toggle playback of the selected range
                if (SongTrimActivity.mediaPlayer.isPlaying()) {
                    SongTrimActivity.mediaPlayer.pause();
                    activity.playPauseButton.setImageResource(R.drawable.play_btn);
                    return;
                } else if (activity.playState == 2) {
                    SongTrimActivity.mediaPlayer.seekTo((int) activity.startMs);
                    SongTrimActivity.mediaPlayer.start();
                    activity.currentPositionMs = 0.0;
                    activity.progressHandler.postDelayed(activity.progressRunnable, 1L);
                    activity.playState = 1;
                } else {
                    // Otherwise playback resumes from where it was paused.
                    SongTrimActivity.mediaPlayer.start();
                }
                activity.playPauseButton.setImageResource(R.drawable.pause_btn);
                return;
            default:
                // Build the FFmpeg command for the selected range and run it
                if (SongTrimActivity.mediaPlayer.isPlaying()) {
                    SongTrimActivity.mediaPlayer.pause();
                    activity.playPauseButton.setImageResource(R.drawable.play_btn);
                }
                final File file = new File("/storage/emulated/0/Download/MusicEditor/AudioTrim");
                // Creates the output directory and any missing parents on first use.
                if (!file.exists()) {
                    file.mkdirs();
                }
                final String timestamp = new SimpleDateFormat("").format(new Date());
                final StringBuilder sb = new StringBuilder();
                sb.append("/AudioTrim_");
                sb.append(timestamp);
                sb.append("");
                activity.outputPath = String.valueOf(new File(file, sb.toString()));
                // Both bounds are cut to whole seconds: a startMs of 12750 becomes 12.
                final long startSeconds = TimeUnit.MILLISECONDS.toSeconds(activity.startMs);
                long endSeconds = TimeUnit.MILLISECONDS.toSeconds(activity.endMs);
                activity.trimEndMs = activity.endMs;
                // An end below one second counts as no end selected. For example, endMs 800 gives
                // 0 seconds, so the song's full duration is used instead.
                if (endSeconds == 0L) {
                    endSeconds = TimeUnit.MILLISECONDS.toSeconds(SongListActivity.songs.get(activity.position).getAudio_duration());
                    // trimEndMs also takes the full duration, so the progress percentage divides
                    // by the range actually encoded.
                    activity.trimEndMs = SongListActivity.songs.get(activity.position).getAudio_duration();
                }
                final StringBuilder commandBuilder = new StringBuilder();
                commandBuilder.append("");
                commandBuilder.append(activity.quotedUri);
                commandBuilder.append("");
                commandBuilder.append(startSeconds);
                commandBuilder.append("");
                commandBuilder.append(endSeconds);
                commandBuilder.append("");
                commandBuilder.append(activity.outputPath);
                // The command is built from the quoted source URI, the start and end seconds, and
                // the output path, and is kept on the activity.
                activity.trimCommand = commandBuilder.toString();
                // The dialog cannot be dismissed by the user; only TrimExecuteCallback closes it
                // when FFmpeg returns.
                activity.processDialog.setCancelable(false);
                activity.processDialog.show();
                // Registered before execution starts, replacing any earlier statistics callback,
                // so progress is reported from the first update.
                Config.enableStatisticsCallback(new ProgressStatisticsCallback(activity));
                FFmpeg.executeAsync(activity.trimCommand, new TrimExecuteCallback(activity));
        }
    }

    public TrimClickListener(SongTrimActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}

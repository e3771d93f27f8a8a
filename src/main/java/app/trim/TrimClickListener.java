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
                final SongTrimActivity activity = this.activity;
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
                    SongTrimActivity.mediaPlayer.start();
                }
                activity.playPauseButton.setImageResource(R.drawable.pause_btn);
                return;
            default:
                // Build the FFmpeg command for the selected range and run it
                final SongTrimActivity trimActivity = this.activity;
                if (SongTrimActivity.mediaPlayer.isPlaying()) {
                    SongTrimActivity.mediaPlayer.pause();
                    trimActivity.playPauseButton.setImageResource(R.drawable.play_btn);
                }
                final File file = new File("/storage/emulated/0/Download/MusicEditor/AudioTrim");
                if (!file.exists()) {
                    file.mkdirs();
                }
                final String format = new SimpleDateFormat("").format(new Date());
                final StringBuilder sb = new StringBuilder();
                sb.append("/AudioTrim_");
                sb.append(format);
                sb.append("");
                trimActivity.outputPath = String.valueOf(new File(file, sb.toString()));
                final TimeUnit seconds = TimeUnit.MILLISECONDS;
                final long startSeconds = seconds.toSeconds(trimActivity.startMs);
                long endSeconds = seconds.toSeconds(trimActivity.endMs);
                trimActivity.fileSize = trimActivity.endMs;
                if (endSeconds == 0L) {
                    endSeconds = seconds.toSeconds(SongListActivity.songs.get(trimActivity.position).getAudio_duration());
                    trimActivity.fileSize = SongListActivity.songs.get(trimActivity.position).getAudio_duration();
                }
                final StringBuilder commandBuilder = new StringBuilder();
                commandBuilder.append("");
                commandBuilder.append(trimActivity.audioUri);
                commandBuilder.append("");
                commandBuilder.append(startSeconds);
                commandBuilder.append("");
                commandBuilder.append(endSeconds);
                commandBuilder.append("");
                commandBuilder.append(trimActivity.outputPath);
                trimActivity.sourceUri = commandBuilder.toString();
                trimActivity.processDialog.setCancelable(false);
                trimActivity.processDialog.show();
                Config.enableStatisticsCallback(new ProgressStatisticsCallback(trimActivity));
                FFmpeg.executeAsync(trimActivity.sourceUri, new TrimExecuteCallback(trimActivity));
        }
    }

    public TrimClickListener(SongTrimActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}

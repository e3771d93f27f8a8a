package bririvo;

import android.media.MediaPlayer;
import android.view.View;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.audio_motion.BririVoActivity;
import com.music.editor.audioeditor.music_gallery.SongListActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;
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
                BririVoActivity audioActivity = this.activity;
                MediaPlayer mediaPlayer = BririVoActivity.mediaPlayer;
                Objects.requireNonNull(audioActivity);
                if (BririVoActivity.mediaPlayer.isPlaying()) {
                    BririVoActivity.mediaPlayer.pause();
                    audioActivity.playPauseButton.setImageResource(R.drawable.play_btn);
                } else {
                    if (audioActivity.playerState == 2) {
                        BririVoActivity.mediaPlayer.seekTo((int) audioActivity.durationMs);
                        BririVoActivity.mediaPlayer.start();
                        audioActivity.playerPosition = 0.0;
                        audioActivity.handler.postDelayed(audioActivity.r, 1L);
                        audioActivity.playerState = 1;
                    } else {
                        BririVoActivity.mediaPlayer.start();
                    }
                    audioActivity.playPauseButton.setImageResource(R.drawable.pause_btn);
                }
                return;
            }
            default: {
                BririVoActivity mediaPlayer = this.activity;
                MediaPlayer media = BririVoActivity.mediaPlayer;
                Objects.requireNonNull(mediaPlayer);
                if (BririVoActivity.mediaPlayer.isPlaying()) {
                    BririVoActivity.mediaPlayer.pause();
                    mediaPlayer.playPauseButton.setImageResource(R.drawable.play_btn);
                }
                File file = new File("/storage/emulated/0/Download/MusicEditor/AudioMotion");
                if (!file.exists()) {
                    file.mkdirs();
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("");
                String string = simpleDateFormat.format(new Date());
                if (mediaPlayer.speedValue == 0.0) {
                    mediaPlayer.speedValue = (float) 1;
                }
                mediaPlayer.outputPath = new File(file, "/BririVo_" + string + "").toString();

                mediaPlayer.playbackProgress = 1.0;

                double d = mediaPlayer.speedValue;
                if (d >= (double) 1 && d <= (double) 1.5) {
                    if (mediaPlayer.endPointMs == 0L) {
                        mediaPlayer.endPointMs = SongListActivity.songs.get(mediaPlayer.songPosition).getAudio_duration();
                    }
                    mediaPlayer.lastSeekMs = mediaPlayer.endPointMs - mediaPlayer.durationMs;
                    SongListActivity.songs.get(mediaPlayer.songPosition).getAudio_duration();
                    mediaPlayer.lastSeekMs = (long) ((float) mediaPlayer.lastSeekMs * mediaPlayer.speedValue);
                    mediaPlayer.lastSeekMs = Math.abs(mediaPlayer.endPointMs - mediaPlayer.durationMs - mediaPlayer.lastSeekMs);
                    mediaPlayer.playbackProgress = (int) (SongListActivity.songs.get(mediaPlayer.songPosition).getAudio_duration() - (int) mediaPlayer.lastSeekMs);
                }
                double d2 = mediaPlayer.speedValue;
                if (d2 >= 0.5 && d2 <= (double) 1) {
                    mediaPlayer.playbackProgress = (double) 0;
                    if (mediaPlayer.endPointMs == 0L) {
                        mediaPlayer.endPointMs = SongListActivity.songs.get(mediaPlayer.songPosition).getAudio_duration();
                    }
                    mediaPlayer.lastSeekMs = mediaPlayer.endPointMs - mediaPlayer.durationMs;
                    SongListActivity.songs.get(mediaPlayer.songPosition).getAudio_duration();
                    mediaPlayer.lastSeekMs = (long) (mediaPlayer.lastSeekMs * mediaPlayer.speedValue);
                    mediaPlayer.lastSeekMs = Math.abs(mediaPlayer.endPointMs - mediaPlayer.durationMs - mediaPlayer.lastSeekMs);
                    mediaPlayer.playbackProgress = (int) (SongListActivity.songs.get(mediaPlayer.songPosition).getAudio_duration() + (int) mediaPlayer.lastSeekMs);
                }

                BririVoActivity bririVoActivity = mediaPlayer;
                TimeUnit seconds = TimeUnit.MILLISECONDS;
                long timeUnit = seconds.toSeconds(bririVoActivity.durationMs);
                long seconds2 = seconds.toSeconds(bririVoActivity.endPointMs);
                bririVoActivity.progressDialog.setCancelable(false);
                bririVoActivity.progressDialog.show();
                // Changes the tempo of the selected range only and joins it back with the parts before and after it
                String[] bririVoCmd = {
                        "", bririVoActivity.audioUri, "", "-filter_complex", "[0]atrim=0:" + timeUnit + ",asetpts=PTS-STARTPTS[a1];[0]atrim=" + timeUnit + ":" + seconds2 + ",asetpts=PTS-STARTPTS,atempo=" + bririVoActivity.speedValue + "[a2];[0]atrim=" + seconds2 + ",asetpts=PTS-STARTPTS[a3];[a1][a2][a3]concat=n=3:v=0:a=1", "", "", bririVoActivity.outputPath
                };
                Arrays.toString(bririVoCmd);
                Config.enableStatisticsCallback(new ProgressStatisticsCallback(bririVoActivity));
                FFmpeg.executeAsync(bririVoCmd, new ExportCallback(bririVoActivity));
            }
        }
    }
}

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
                BririVoActivity audioActivity = this.activity;
                if (BririVoActivity.mediaPlayer.isPlaying()) {
                    BririVoActivity.mediaPlayer.pause();
                    audioActivity.playPauseButton.setImageResource(R.drawable.play_btn);
                } else {
                    if (audioActivity.playerState == 2) {
                        BririVoActivity.mediaPlayer.seekTo((int) audioActivity.startPointMs);
                        BririVoActivity.mediaPlayer.start();
                        audioActivity.playerPosition = 0.0;
                        audioActivity.handler.postDelayed(audioActivity.progressRunnable, 1L);
                        audioActivity.playerState = 1;
                    } else {
                        BririVoActivity.mediaPlayer.start();
                    }
                    audioActivity.playPauseButton.setImageResource(R.drawable.pause_btn);
                }
                return;
            }
            default: {
                BririVoActivity audioActivity = this.activity;
                if (BririVoActivity.mediaPlayer.isPlaying()) {
                    BririVoActivity.mediaPlayer.pause();
                    audioActivity.playPauseButton.setImageResource(R.drawable.play_btn);
                }
                File file = new File("/storage/emulated/0/Download/MusicEditor/AudioMotion");
                if (!file.exists()) {
                    file.mkdirs();
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("");
                String timestamp = simpleDateFormat.format(new Date());
                if (audioActivity.speedValue == 0.0) {
                    audioActivity.speedValue = 1;
                }
                audioActivity.outputPath = new File(file, "/BririVo_" + timestamp + "").toString();

                audioActivity.expectedDurationMs = 1.0;

                if (audioActivity.speedValue >= 1 && audioActivity.speedValue <= 1.5) {
                    if (audioActivity.endPointMs == 0L) {
                        audioActivity.endPointMs = SongListActivity.songs.get(audioActivity.songPosition).getAudio_duration();
                    }
                    audioActivity.durationChangeMs = audioActivity.endPointMs - audioActivity.startPointMs;
                    SongListActivity.songs.get(audioActivity.songPosition).getAudio_duration();
                    audioActivity.durationChangeMs = (long) ((float) audioActivity.durationChangeMs * audioActivity.speedValue);
                    audioActivity.durationChangeMs = Math.abs(audioActivity.endPointMs - audioActivity.startPointMs - audioActivity.durationChangeMs);
                    audioActivity.expectedDurationMs = (int) (SongListActivity.songs.get(audioActivity.songPosition).getAudio_duration() - (int) audioActivity.durationChangeMs);
                }
                if (audioActivity.speedValue >= 0.5 && audioActivity.speedValue <= 1) {
                    audioActivity.expectedDurationMs = 0;
                    if (audioActivity.endPointMs == 0L) {
                        audioActivity.endPointMs = SongListActivity.songs.get(audioActivity.songPosition).getAudio_duration();
                    }
                    audioActivity.durationChangeMs = audioActivity.endPointMs - audioActivity.startPointMs;
                    SongListActivity.songs.get(audioActivity.songPosition).getAudio_duration();
                    audioActivity.durationChangeMs = (long) (audioActivity.durationChangeMs * audioActivity.speedValue);
                    audioActivity.durationChangeMs = Math.abs(audioActivity.endPointMs - audioActivity.startPointMs - audioActivity.durationChangeMs);
                    audioActivity.expectedDurationMs = (int) (SongListActivity.songs.get(audioActivity.songPosition).getAudio_duration() + (int) audioActivity.durationChangeMs);
                }

                long startSeconds = TimeUnit.MILLISECONDS.toSeconds(audioActivity.startPointMs);
                long endSeconds = TimeUnit.MILLISECONDS.toSeconds(audioActivity.endPointMs);
                audioActivity.progressDialog.setCancelable(false);
                audioActivity.progressDialog.show();
                // Changes the tempo of the selected range only and joins it back with the parts before and after it
                String[] bririVoCmd = {
                        "", audioActivity.audioUri, "", "-filter_complex", "[0]atrim=0:" + startSeconds + ",asetpts=PTS-STARTPTS[a1];[0]atrim=" + startSeconds + ":" + endSeconds + ",asetpts=PTS-STARTPTS,atempo=" + audioActivity.speedValue + "[a2];[0]atrim=" + endSeconds + ",asetpts=PTS-STARTPTS[a3];[a1][a2][a3]concat=n=3:v=0:a=1", "", "", audioActivity.outputPath
                };
                Config.enableStatisticsCallback(new ProgressStatisticsCallback(audioActivity));
                FFmpeg.executeAsync(bririVoCmd, new ExportCallback(audioActivity));
            }
        }
    }
}

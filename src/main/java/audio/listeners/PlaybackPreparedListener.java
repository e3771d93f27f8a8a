/*
 * Handles a MediaPlayer becoming prepared for one of three screens, picking the screen by a kind
 * tag that the matching constructor sets. For the remove-section and trim screens it reads
 * position and duration from that screen's static player, sets the seek bar's maximum to the
 * duration and starts a progress updater on a new Handler. For the video-to-MP3 screen it moves
 * the prepared player and the video view to the start value, then starts playback and updates.
 */
package audio.listeners;

import android.media.MediaPlayer;
import android.os.Handler;

import com.music.editor.audioeditor.remove_section.RemoveSectionFragment;
import com.music.editor.audioeditor.trim.SongTrimActivity;
import com.music.editor.audioeditor.videotomp3.VideoToMp3Activity;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * The constructors set 0, 1 or 2 here, and this value picks the cast used for target in
     * onPrepared.
     */
    public final int kind;
    public final Object target;

    public PlaybackPreparedListener(RemoveSectionFragment removeSectionFragment) {
        kind = 0;
        target = removeSectionFragment;
    }

    public PlaybackPreparedListener(SongTrimActivity songTrimActivity) {
        kind = 1;
        target = songTrimActivity;
    }

    public PlaybackPreparedListener(VideoToMp3Activity videoToMp3Activity) {
        kind = 2;
        target = videoToMp3Activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                RemoveSectionFragment removeSectionFragment = (RemoveSectionFragment) obj;
                // Reads the class's static player rather than the mediaPlayer argument.
                removeSectionFragment.playbackPosition = RemoveSectionFragment.mediaPlayer.getCurrentPosition();
                int duration = RemoveSectionFragment.mediaPlayer.getDuration();
                removeSectionFragment.progressSeekbar.setMax(duration);
                Handler handler = new Handler();
                // The first progress update runs 100 ms after preparation and the trim screen's
                // runs after 10 ms.
                handler.postDelayed(new PlaybackProgressUpdater(removeSectionFragment, handler), 100);
                break;
            }
            case 1: {
                SongTrimActivity songTrimActivity = (SongTrimActivity) obj;
                songTrimActivity.playbackPosition = SongTrimActivity.mediaPlayer.getCurrentPosition();
                int duration = SongTrimActivity.mediaPlayer.getDuration();
                songTrimActivity.trimSeekBar.setMax(duration);
                Handler handler = new Handler();
                handler.postDelayed(new app.trim.PlaybackProgressUpdater(songTrimActivity, handler), 10);
                break;
            }
            // Kind 2 and any other value land here.
            default: {
                VideoToMp3Activity videoToMp3Activity = (VideoToMp3Activity) obj;
                // The prepared player and the video view both start at startValue, so audio and
                // picture begin at the same point.
                mediaPlayer.seekTo(videoToMp3Activity.startValue);
                videoToMp3Activity.videoView.seekTo(videoToMp3Activity.startValue);
                videoToMp3Activity.videoView.start();
                videoToMp3Activity.startProgressUpdates();
                break;
            }
        }
    }
}

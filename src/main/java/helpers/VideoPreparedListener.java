package helpers;

import android.media.MediaPlayer;

import com.music.editor.audioeditor.music_gallery.VideoToMp3VideoListFragment;
import com.music.editor.audioeditor.videotomp3.VideoToMp3Activity;

import audio.listeners.PlaybackPreparedListener;

/**
 * Runs when the video is ready. Mode 0 is the first load: the range is the whole video until the
 * user moves it, and playback starts at once. Mode 1 is the return from the background: the video
 * waits, paused, at the kept position; the static flag also sends a fresh screen here after an
 * earlier one was left, so a range end not yet set becomes the whole video. The one-argument form
 * follows a range change and plays from the range start.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoToMp3Activity activity;
    public final int mode;

    public VideoPreparedListener(VideoToMp3Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public VideoPreparedListener(VideoToMp3Activity activity) {
        this(activity, 2);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        switch (mode) {
            case 0:
                activity.endPosition = (int) VideoToMp3VideoListFragment.videoList.get(activity.selectedPos).getVideoDuration();
                new PlaybackPreparedListener(activity).onPrepared(mediaPlayer);
                return;
            case 1:
                if (activity.endPosition == 0) {
                    activity.endPosition = (int) VideoToMp3VideoListFragment.videoList.get(activity.selectedPos).getVideoDuration();
                }
                activity.videoView.seekTo(activity.startValue);
                activity.progressSeekBar.setProgress(activity.startValue);
                return;
            default:
                new PlaybackPreparedListener(activity).onPrepared(mediaPlayer);
        }
    }
}

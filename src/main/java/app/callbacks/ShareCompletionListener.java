/*
 * When the player finishes the track, this sets ShareActivity's play/pause button back to the play
 * image, so the control shows a stopped player.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.activity.ShareActivity;

public final class ShareCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ShareActivity activity;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.playPauseButton.setImageResource(R.drawable.play_btn);
    }

    public ShareCompletionListener(ShareActivity activity) {
        this.activity = activity;
    }
}

/*
 * A tap closes whatever dialog the SongListActivity's shared dialog field holds at the moment of
 * the tap.
 */
package songdialog;

import android.view.View;

import com.music.editor.audioeditor.music_gallery.SongListActivity;

// Closes the reverse naming dialog without running anything
public final class ReverseCancelListener implements View.OnClickListener {
    public final SongListActivity activity;

    public ReverseCancelListener(SongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}

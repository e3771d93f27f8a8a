package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.activity.ShareVideoActivity;

/**
 * mode 0 shares to the Facebook app only. Any other mode sends a plain SEND intent that any video
 * handler can take.
 */
public final class ShareVideoClickListener implements View.OnClickListener {
    public final int mode;
    public final ShareVideoActivity shareVideoActivity;

    public ShareVideoClickListener(ShareVideoActivity shareVideoActivity, int mode) {
        this.mode = mode;
        this.shareVideoActivity = shareVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Share to Facebook
                // A playing video is paused before sharing; a paused or finished one is shared as
                // it is.
                if (shareVideoActivity.videoView.isPlaying()) {
                    shareVideoActivity.videoView.pause();
                    shareVideoActivity.playPauseImage.setImageResource(R.drawable.play_btn);
                }
                Uri uri = shareVideoActivity.videoUri;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                // With a fixed package, startActivity throws ActivityNotFoundException if that app
                // is not installed, and then only a toast appears.
                intent.setPackage("com.facebook.katana");
                // This lets the receiving app read the stream URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", uri);
                try {
                    shareVideoActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(shareVideoActivity, "Install Facebook!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // Share with any app
                if (shareVideoActivity.videoView.isPlaying()) {
                    shareVideoActivity.videoView.pause();
                    shareVideoActivity.playPauseImage.setImageResource(R.drawable.play_btn);
                }
                Uri uri = shareVideoActivity.videoUri;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                // Unlike mode 0, no read-permission flag is added here.
                intent.putExtra("android.intent.extra.STREAM", uri);
                shareVideoActivity.startActivity(intent);
                return;
            }
        }
    }
}

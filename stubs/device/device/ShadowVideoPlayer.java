// Stand-in for the device's video player: a VideoView given a file prepares it as a device does, a moment later
// on the main looper, with the file's length (read with ffprobe); Robolectric's own shadow never prepares.
package device;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVideoView;

@Implements(VideoView.class)
public class ShadowVideoPlayer extends ShadowVideoView {
    @Implementation
    @Override
    protected void setVideoPath(String path) {
        super.setVideoPath(path);
        prepare(path);
    }

    @Implementation
    @Override
    protected void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        prepare(uri.getPath());
    }

    private void prepare(String path) {
        setDuration((int) DeviceMedia.durationMs(path));
        new Handler(Looper.getMainLooper()).post(() -> {
            MediaPlayer.OnPreparedListener listener = getOnPreparedListener();
            if (listener == null) {
                return;
            }
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(path);
                player.prepare();
            } catch (Exception e) {
                return;
            }
            listener.onPrepared(player);
        });
    }
}

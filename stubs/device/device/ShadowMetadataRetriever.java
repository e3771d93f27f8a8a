// Stand-in for the device's metadata retriever: it knows the length of any file it is given (read with ffprobe),
// where Robolectric's own shadow answers only what was registered beforehand.
package device;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@Implements(MediaMetadataRetriever.class)
public class ShadowMetadataRetriever extends ShadowMediaMetadataRetriever {
    @Implementation
    @Override
    protected void setDataSource(String path) {
        addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(DeviceMedia.durationMs(path)));
        super.setDataSource(path);
    }
}

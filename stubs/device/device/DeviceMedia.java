// Stand-in for the device's media side (a device isn't rebuilt here): the media store, the media player's and the
// metadata retriever's knowledge of each file's length, and the media scanner. The start and the tests install it.
package device;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class DeviceMedia {
    /** The device's shared storage; the app's paths are written under it. */
    public static final File STORAGE = new File("/storage/emulated/0");

    private static final Map<String, Long> durations = new HashMap<>();

    private DeviceMedia() {
    }

    /**
     * Mounts the shared storage at /storage/emulated/0, registers the media store and teaches the media player the
     * length of every file it is given.
     */
    public static void install() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo((int) durationMs(pathOf(source)), 0));
    }

    /** The file's length in milliseconds as ffprobe reads it, 0 when it can't be read. */
    public static synchronized long durationMs(String path) {
        File file = new File(path);
        String key = path + "|" + file.lastModified() + "|" + file.length();
        Long known = durations.get(key);
        if (known != null) {
            return known;
        }
        long ms = 0;
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=noprint_wrappers=1:nokey=1", path).redirectErrorStream(true).start();
            p.getOutputStream().close();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line = r.readLine();
                p.waitFor();
                if (p.exitValue() == 0 && line != null) {
                    ms = Math.round(Double.parseDouble(line.trim()) * 1000);
                }
            }
        } catch (Exception e) {
            ms = 0;
        }
        durations.put(key, ms);
        return ms;
    }

    /** The media-store Uri of a file, or null when the store doesn't list it. */
    public static Uri uriOf(Context context, String path) {
        return MediaStoreProvider.uriOf(context, path);
    }

    static String pathOf(DataSource source) {
        try {
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            String s = (String) f.get(source);
            return s.startsWith("file://") ? Uri.parse(s).getPath() : s;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

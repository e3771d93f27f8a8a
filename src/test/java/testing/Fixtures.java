package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test media made with ffmpeg, what ffprobe reads back, waiting on the main looper for background work, and the
 * device's apps that take an intent.
 */
public final class Fixtures {
    private Fixtures() {
    }

    /** Runs a program and returns its output; fails when it exits non-zero. */
    public static String run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        p.getOutputStream().close();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                out.append(line).append('\n');
            }
        }
        if (p.waitFor() != 0) {
            throw new AssertionError(String.join(" ", command) + " failed:\n" + out);
        }
        return out.toString();
    }

    /** Writes a sine tone of the given length and pitch (ffmpeg picks the format from the name). */
    public static File tone(File file, double seconds, int hz) throws Exception {
        file.getParentFile().mkdirs();
        file.delete();
        run("ffmpeg", "-v", "error", "-nostdin", "-f", "lavfi", "-i", "sine=frequency=" + hz + ":duration=" + seconds, file.getPath());
        return file;
    }

    /** Writes a video with a picture and a tone. */
    public static File video(File file, double seconds) throws Exception {
        file.getParentFile().mkdirs();
        file.delete();
        run("ffmpeg", "-v", "error", "-nostdin", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-shortest", file.getPath());
        return file;
    }

    /** One ffprobe entry, e.g. probe(f, "format=duration") or probe(f, "stream=codec_name", "a:0"). */
    public static String probe(File file, String entry, String... stream) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        if (stream.length > 0) {
            cmd.addAll(Arrays.asList("-select_streams", stream[0]));
        }
        cmd.addAll(Arrays.asList("-show_entries", entry, "-of", "default=noprint_wrappers=1:nokey=1", file.getPath()));
        return run(cmd.toArray(new String[0])).trim();
    }

    public static double seconds(File file) throws Exception {
        return Double.parseDouble(probe(file, "format=duration"));
    }

    /** ffmpeg volumedetect's "mean_volume" or "max_volume" in dB; inputOptions (e.g. -ss, -t) go before the input. */
    public static double volume(File file, String key, String... inputOptions) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin"));
        cmd.addAll(Arrays.asList(inputOptions));
        cmd.addAll(Arrays.asList("-i", file.getPath(), "-af", "volumedetect", "-f", "null", "-"));
        Matcher m = Pattern.compile(key + ": (-?[0-9.]+) dB").matcher(run(cmd.toArray(new String[0])));
        if (!m.find()) {
            throw new AssertionError("no " + key + " for " + file);
        }
        return Double.parseDouble(m.group(1));
    }

    /** Runs the main looper, letting background threads (ffmpeg, Volley) work, until the condition holds. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** An app of the given package takes the intent (matched on action, data, type and package), as if installed. */
    public static void handledBy(Context context, Intent intent, String packageName) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = packageName + ".Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, app);
    }
}

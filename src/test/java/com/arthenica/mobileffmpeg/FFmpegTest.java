package com.arthenica.mobileffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import testing.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class FFmpegTest {
    private final File dir = new File(System.getProperty("java.io.tmpdir"), "ffmpeg-standin-" + System.nanoTime());

    @After
    public void tearDown() {
        Config.enableStatisticsCallback(null);
        for (File f : dir.listFiles() == null ? new File[0] : dir.listFiles()) {
            f.delete();
        }
        dir.delete();
    }

    /** The ffmpeg program this test started, found by its output folder. */
    private ProcessHandle running() {
        return ProcessHandle.current().children()
                .filter(p -> p.info().commandLine().orElse("").contains(dir.getName())).findFirst().orElse(null);
    }

    @Test
    public void quotedArgumentsKeepTheirSpacesAndLoseTheQuotes() throws Exception {
        dir.mkdirs();
        AtomicInteger code = new AtomicInteger(-1);
        FFmpeg.executeAsync("-y -f lavfi  -i sine=duration=1 \"" + dir + "/a b.wav\" '" + dir + "/c \"d\".wav'",
                (id, rc) -> code.set(rc));
        Fixtures.waitFor(() -> code.get() != -1, 20000);
        assertEquals(Config.RETURN_CODE_SUCCESS, code.get());
        assertEquals(1.0, Fixtures.seconds(new File(dir, "a b.wav")), 0.05);
        assertEquals(1.0, Fixtures.seconds(new File(dir, "c \"d\".wav")), 0.05);
    }

    @Test
    public void cancelEndsTheRunningProgramAndReports255() throws Exception {
        dir.mkdirs();
        AtomicInteger code = new AtomicInteger(-1);
        AtomicInteger reached = new AtomicInteger();
        Config.enableStatisticsCallback(s -> reached.set(s.getTime()));
        // -re reads the input in real time, so the job is still running when cancelled.
        FFmpeg.executeAsync(new String[]{"-y", "-re", "-f", "lavfi", "-i", "sine=duration=600", dir + "/long.wav"},
                (id, rc) -> code.set(rc));
        Fixtures.waitFor(() -> reached.get() > 0, 20000);
        ProcessHandle ffmpeg = running();
        assertTrue(ffmpeg.isAlive());
        FFmpeg.cancel();
        Fixtures.waitFor(() -> code.get() != -1, 20000);
        assertEquals(Config.RETURN_CODE_CANCEL, code.get());
        Fixtures.waitFor(() -> !ffmpeg.isAlive(), 5000);
    }
}

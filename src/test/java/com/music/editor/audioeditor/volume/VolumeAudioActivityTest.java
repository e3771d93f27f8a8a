package com.music.editor.audioeditor.volume;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import testing.Fixtures;
import testing.SongJob;

@RunWith(RobolectricTestRunner.class)
public class VolumeAudioActivityTest {
    @Rule
    public final SongJob job = new SongJob("VolumeBooster");

    /** ffmpeg volumedetect's mean and max volume in dB. */
    private static double[] loudness(File file) throws Exception {
        String log = Fixtures.run("ffmpeg", "-nostdin", "-i", file.getPath(), "-af", "volumedetect", "-f", "null", "-");
        double[] db = new double[2];
        String[] keys = {"mean_volume", "max_volume"};
        for (int i = 0; i < 2; i++) {
            Matcher m = Pattern.compile(keys[i] + ": (-?[0-9.]+) dB").matcher(log);
            m.find();
            db[i] = Double.parseDouble(m.group(1));
        }
        return db;
    }

    @Test
    public void songComesOutLouderByTheChosenFactor() throws Exception {
        File song = job.song("quiet.wav", 3);
        VolumeAudioActivity screen = job.open("volume", song, VolumeAudioActivity.class);
        assertEquals("1.0x", screen.volumeTextView.getText().toString());
        screen.volumeSeekbar.slideTo(200);
        assertEquals("2.0x", screen.volumeTextView.getText().toString());
        File out = job.output(SongJob.start(screen, screen.startButton, screen.processDialog));
        double[] in = loudness(song);
        double[] louder = loudness(out);
        // Twice the amplitude is 20 log10(2) = 6.02 dB more, for the mean and the peak alike.
        assertEquals(6.02, louder[0] - in[0], 0.3);
        assertEquals(6.02, louder[1] - in[1], 0.3);
        assertEquals(3.0, Fixtures.seconds(out), 0.1);
    }
}

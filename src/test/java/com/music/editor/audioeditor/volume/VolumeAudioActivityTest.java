/*
 * Checks the volume booster. The seekbar position sets a factor, shown as "N.Nx", and the job
 * writes a song louder by that factor and as long as the input. The label keeps a dot as separator
 * even where the default locale uses a comma.
 */
package com.music.editor.audioeditor.volume;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Locale;

import testing.Fixtures;
import testing.SongJob;

@RunWith(RobolectricTestRunner.class)
public class VolumeAudioActivityTest {
    @Rule
    public final SongJob job = new SongJob("VolumeBooster");

    @Test
    public void songComesOutLouderByTheChosenFactor() throws Exception {
        File song = job.song("quiet.wav", 3);
        VolumeAudioActivity screen = job.open("volume", song, VolumeAudioActivity.class);
        assertEquals("1.0x", screen.volumeTextView.getText().toString());
        // A position of 200 reads as 2.0x, so the factor is the position divided by 100.
        screen.volumeSeekbar.slideTo(200);
        assertEquals("2.0x", screen.volumeTextView.getText().toString());
        File out = job.output(SongJob.start(screen, screen.startButton, screen.processDialog));
        // Twice the amplitude is 20 log10(2) = 6.02 dB more, for the mean and the peak alike.
        for (String key : new String[]{"mean_volume", "max_volume"}) {
            // Each level is measured in dB on both files, and their difference must be within 0.3
            // dB of 6.02.
            assertEquals(key, 6.02, Fixtures.volume(out, key) - Fixtures.volume(song, key), 0.3);
        }
        // Raising the volume must not change the length: 3 s within 0.1 s.
        assertEquals(3.0, Fixtures.seconds(out), 0.1);
    }

    @Test
    public void factorReadsAlikeWhereTheDecimalSeparatorIsAComma() throws Exception {
        // The default locale is saved and restored in finally, so the German setting cannot leak
        // into later tests.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            VolumeAudioActivity screen = job.open("volume", job.song("quiet.wav", 1), VolumeAudioActivity.class);
            // 250 gives 2.5, which must read "2.5x", not "2,5x".
            screen.volumeSeekbar.slideTo(250);
            assertEquals("2.5x", screen.volumeTextView.getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }
}

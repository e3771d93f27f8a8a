/*
 * Runs the compress screen on real audio through the SongJob rule. The rule supplies a working
 * folder and song files, opens the screen on a picked song, and has helpers that start the job and
 * wait for the output file. The first test checks the encoded result with ffprobe. The second
 * checks that a job finishing while the screen is stopped shows no interstitial ad, even when the
 * click counter has reached its limit.
 */
package com.music.editor.audioeditor.compress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import db.AppConfig;
import testing.Fixtures;
import testing.LoadedAd;
import testing.SongJob;

@RunWith(RobolectricTestRunner.class)
public class CompressActivityTest {
    @Rule
    public final SongJob job = new SongJob("AudioCompress");

    @Test
    public void monoSongComesOutAsShownStereoAtChosenRateAndBitrate() throws Exception {
        // The tone is mono; the screen shows Stereo checked and the user leaves it.
        File song = job.song("mono.wav", 4);
        CompressActivity screen = job.open("compress", song, CompressActivity.class);
        screen.sampleRateSpinner.setSelection(2); // 22050 Hz
        screen.bitrateSpinner.setSelection(0); // 96kbps
        // Spinner selection callbacks are delivered through the main looper, so idling makes sure
        // the chosen rate and bitrate are applied before the job starts.
        shadowOf(Looper.getMainLooper()).idle();
        File out = job.output(SongJob.start(screen, screen.okButton, screen.progressDialog));
        assertEquals(screen.nameEdit.getText() + ".mp3", out.getName());
        assertEquals("mp3", Fixtures.probe(out, "stream=codec_name", "a:0"));
        assertEquals("2", Fixtures.probe(out, "stream=channels", "a:0"));
        assertEquals("22050", Fixtures.probe(out, "stream=sample_rate", "a:0"));
        // ffprobe reports the bit rate in bits per second, so 96kbps reads as 96000.
        assertEquals("96000", Fixtures.probe(out, "stream=bit_rate", "a:0"));
    }

    @Test
    public void jobEndingWhileInBackgroundWithAnAdDueOpensShareScreenWithoutTheAd() throws Exception {
        File song = job.song("song.wav", 2);
        LoadedAd ad = new LoadedAd();
        AppConfig.interstitialAd = ad;
        // Setting the counter equal to the limit is what makes the ad due in this test.
        AppConfig.clickCount = AppConfig.adClickLimit;
        // The finally block resets the shared static AppConfig fields, so later tests do not
        // inherit the fake ad or the counter.
        try {
            ActivityController<CompressActivity> screen = Robolectric.buildActivity(CompressActivity.class,
                    SongJob.pick("compress", song, CompressActivity.class)).setup();
            screen.get().okButton.performClick();
            // Pausing and stopping right after the tap puts the screen in the background while the
            // job is still running.
            screen.pause().stop();
            // SongJob.end only waits for the result, because the job was already started by the
            // tap above.
            job.output(SongJob.end(screen.get(), screen.get().progressDialog));
            assertEquals(0, ad.shown);
        } finally {
            AppConfig.interstitialAd = null;
            AppConfig.clickCount = 0;
        }
    }
}

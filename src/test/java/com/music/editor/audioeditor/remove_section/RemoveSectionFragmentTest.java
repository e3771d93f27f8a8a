/*
 * Robolectric tests for the remove-section screen run through the SongJob rule. The first test
 * removes a range from a 12-second WAV and checks that the output's length equals the whole minus
 * the removed part. The second test ends a job offline and then with an interstitial ad due while
 * the screen is stopped. In both cases an output must still appear and the ad must not be shown.
 */
package com.music.editor.audioeditor.remove_section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import db.AppConfig;
import testing.Fixtures;
import testing.LoadedAd;
import testing.SongJob;

@RunWith(RobolectricTestRunner.class)
public class RemoveSectionFragmentTest {
    @Rule
    public final SongJob job = new SongJob("RemoveSection");

    @Test
    public void outputIsTheWholeLessTheRemovedPartAlsoFromTheStart() throws Exception {
        File song = job.song("song.wav", 12);
        RemoveSectionFragment screen = job.open("remove", song, RemoveSectionFragment.class);
        // {from, to, length left} in ms and s
        int[][] cases = {{3000, 6000, 9}, {0, 4000, 8}};
        // From 12 s: removing 3000–6000 ms leaves 9 s, and removing 0–4000 ms leaves 8 s, which
        // checks a removal from the start too.
        for (int[] c : cases) {
            screen.rangeSeekbar.slideTo(c[0], c[1]);
            File out = job.output(SongJob.start(screen, screen.startLayout, screen.processDialog));
            // A tolerance of 0.15 s is allowed.
            assertEquals(c[2], Fixtures.seconds(out), 0.15);
            // The name has the second as its finest part: the next run in the same second reuses it.
            assertTrue(out.delete());
        }
    }

    @Test
    public void jobEndingOfflineOrInBackgroundWithAnAdDueStillOpensShareScreen() throws Exception {
        File song = job.song("song.wav", 4);
        ActivityController<RemoveSectionFragment> screen = Robolectric.buildActivity(RemoveSectionFragment.class,
                SongJob.pick("remove", song, RemoveSectionFragment.class)).setup();
        RemoveSectionFragment remove = screen.get();
        remove.rangeSeekbar.slideTo(1000, 2000);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The offline output is deleted, so the next run, which may fall in the same second, does
        // not find it already there.
        assertTrue(job.output(SongJob.start(remove, remove.startLayout, remove.processDialog)).delete());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        LoadedAd ad = new LoadedAd();
        AppConfig.interstitialAd = ad;
        // clickCount is set to adClickLimit so that an ad is due when the job ends.
        AppConfig.clickCount = AppConfig.adClickLimit;
        try {
            remove.startLayout.performClick();
            // The screen is paused and stopped before the job ends, so the ending runs while the
            // screen is in the background.
            screen.pause().stop();
            job.output(SongJob.end(remove, remove.processDialog));
            assertEquals(0, ad.shown);
        } finally {
            AppConfig.interstitialAd = null;
            AppConfig.clickCount = 0;
        }
    }
}

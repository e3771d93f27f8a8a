package com.music.editor.audioeditor.remove_section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import testing.Fixtures;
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
        for (int[] c : cases) {
            screen.rangeSeekbar.slideTo(c[0], c[1]);
            File out = job.output(SongJob.start(screen, screen.startLayout, screen.processDialog));
            assertEquals(c[2], Fixtures.seconds(out), 0.15);
            // The name has the second as its finest part: the next run in the same second reuses it.
            assertTrue(out.delete());
        }
    }
}

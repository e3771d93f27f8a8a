/*
 * setUp writes three MP3 tones, each with a different pitch and length, so both the order and the
 * lengths of a merge can be read back from the output. pick opens the picker with an edit_type
 * extra and taps rows by matching each listed song's URI string to the file path. next taps the
 * button and checks the toast that replaces a launch. merge waits for the output, and pitch reads
 * the tone at a chosen time. The static selectedPaths field is checked directly as the picker's
 * record of what is selected.
 */
package com.music.editor.audioeditor.music_gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.merge.MergeAudioActivity;
import com.music.editor.audioeditor.mixaudio.MixAudio;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testing.Fixtures;
import testing.SongJob;

/**
 * The multi-song picker for merge and mix: its rules for "next", the merge screen that
 * joins the songs in the order shown (also after a drag), and the mix screen whose command, as written with its
 * hidden words blank, ends in the code's failure branch.
 */
@RunWith(RobolectricTestRunner.class)
public class MergeSongListFragmentTest {
    @Rule
    public final SongJob job = new SongJob("AudioMerge");
    private File low;
    private File mid;
    private File high;

    @Before
    public void setUp() throws Exception {
        // 300, 1200 and 3000 Hz are far enough apart for pitch() to tell which song is playing at
        // a given time. The lengths of 1, 2 and 1.5 s fix where each song starts in a merge.
        low = Fixtures.tone(new File(job.dir, "low.mp3"), 1, 300);
        mid = Fixtures.tone(new File(job.dir, "mid.mp3"), 2, 1200);
        high = Fixtures.tone(new File(job.dir, "high.mp3"), 1.5, 3000);
    }

    /** Opens the picker for this edit type and taps the rows of these songs, in this order. */
    private static MergeSongListFragment pick(String editType, File... songs) {
        MergeSongListFragment picker = Robolectric.buildActivity(MergeSongListFragment.class,
                new Intent().putExtra("edit_type", editType)).setup().get();
        for (File song : songs) {
            tap(picker, song);
        }
        return picker;
    }

    /** Taps the song's row; returns whether its check box is now checked. */
    private static boolean tap(MergeSongListFragment picker, File song) {
        for (int i = 0; i < picker.songs.size(); i++) {
            // Rows are matched by the URI's string form equalling the plain path, so the listed
            // songs carry file paths and not content URIs.
            if (String.valueOf(picker.songs.get(i).getAudioUri()).equals(song.getPath())) {
                View row = picker.songRecycler.findViewHolderForAdapterPosition(i).itemView;
                row.performClick();
                // The view holder is looked up again after the click, in case the row was rebound.
                boolean checked = ((CheckBox) picker.songRecycler.findViewHolderForAdapterPosition(i).itemView
                        .findViewById(R.id.select_musicCheckbox)).isChecked();
                // The check box and the model's selected flag must agree after every tap.
                assertEquals(checked, picker.songs.get(i).isSelected());
                return checked;
            }
        }
        throw new AssertionError(song + " is not listed");
    }

    /** Taps next; returns the screen it starts, or null after checking the toast it shows instead. */
    private static Intent next(MergeSongListFragment picker, String refusal) {
        // Resetting first means a null refusal really asserts that this tap showed no toast,
        // rather than matching one left over from earlier.
        ShadowToast.reset();
        picker.nextButton.performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        return intent;
    }

    private static List<String> shown(MergeAudioActivity merge) {
        List<String> names = new ArrayList<>();
        // findViewHolderForAdapterPosition works on laid-out rows, so the names come back in the
        // order shown on screen, including after a drag.
        for (int i = 0; i < merge.songAdapter.getItemCount(); i++) {
            names.add(((TextView) merge.songRecycler.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.txtTitle)).getText().toString());
        }
        return names;
    }

    /** Taps merge and waits for the share screen; returns the file it is opened on. */
    private File merge(MergeAudioActivity merge) throws InterruptedException {
        File out = job.output(SongJob.start(merge, merge.mergeButton, merge.progressDialog));
        // The name must be AudioMerge_ followed by 8 digits and 6 digits, which rules out a fixed
        // name.
        assertTrue(out.getName().matches("AudioMerge_\\d{8}_\\d{6}\\.mp3"));
        return out;
    }

    /** The pitch of a stretch of the file in Hz, from the usual distance between zero crossings of its samples. */
    private static double pitch(File file, double from, double length) throws Exception {
        // ffmpeg decodes the chosen stretch to raw signed 16-bit little-endian mono at 48 kHz and
        // writes it to stdout.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-nostdin", "-ss", String.valueOf(from), "-t",
                String.valueOf(length), "-i", file.getPath(), "-f", "s16le", "-ac", "1", "-ar", "48000", "-").start();
        byte[] pcm;
        try (InputStream in = p.getInputStream()) {
            pcm = in.readAllBytes();
        }
        // A non-zero exit means decoding failed and the bytes read may be incomplete.
        assertEquals(0, p.waitFor());
        List<Integer> gaps = new ArrayList<>();
        int lastCrossing = -1;
        // Each sample is two bytes, low byte then high byte, so the sign is in the odd byte. i
        // walks the samples from the second one, comparing the sign of sample i/2-1 with that of
        // sample i/2.
        for (int i = 2; i + 1 < pcm.length; i += 2) {
            boolean before = pcm[i - 1] < 0;
            boolean now = pcm[i + 1] < 0;
            if (before != now) {
                if (lastCrossing >= 0) {
                    // Gaps are counted in samples between successive sign changes.
                    gaps.add(i / 2 - lastCrossing);
                }
                lastCrossing = i / 2;
            }
        }
        // Taking the median ignores stray gaps from noise or from the join between two songs.
        gaps.sort(null);
        // The median gap is half a period, so the frequency is 48000 / 2 / gap. For example, a
        // 1200 Hz tone changes sign every 20 samples, giving 48000 / 2 / 20 = 1200.
        return 48000 / 2.0 / gaps.get(gaps.size() / 2);
    }

    @Test
    public void nextNeedsTwoOrMoreSongsForMergeAndExactlyTwoForMix() throws Exception {
        MergeSongListFragment merge = pick("merge", low);
        // With only one song, merge is refused with a toast and no screen starts.
        assertNull(next(merge, "Choose atleast two songs."));
        assertTrue(tap(merge, mid));
        assertFalse("a second tap unchecks", tap(merge, mid));
        // After the second tap on mid, only low is left in the static selection.
        assertEquals(Arrays.asList(low.getPath()), MergeSongListFragment.selectedPaths);
        assertNull(next(merge, "Choose atleast two songs."));

        MergeSongListFragment mix = pick("mix", low);
        assertNull(next(mix, "Choose only two songs."));
        tap(mix, mid);
        tap(mix, high);
        assertNull(next(mix, "Choose only two songs."));
        // Tapping low, which is already checked, unchecks it and leaves exactly two songs, mid and
        // high.
        tap(mix, low);
        // A null refusal asserts that no toast appeared.
        assertEquals(MixAudio.class.getName(), next(mix, null).getComponent().getClassName());
    }

    @Test
    public void twoSongsMergeInTheOrderPicked() throws Exception {
        Intent intent = next(pick("merge", mid, low), null);
        assertEquals(MergeAudioActivity.class.getName(), intent.getComponent().getClassName());
        MergeAudioActivity merge = Robolectric.buildActivity(MergeAudioActivity.class, intent).setup().get();
        // The order shown follows the tap order, not the list order, so mid comes first.
        assertEquals(Arrays.asList("mid.mp3", "low.mp3"), shown(merge));

        File out = merge(merge);
        // 2 s plus 1 s. The pitch windows sit well inside each part: 0.5 to 1.5 s is in mid, and
        // 2.3 to 2.8 s is in low.
        assertEquals(3.0, Fixtures.seconds(out), 0.2);
        assertEquals(1200, pitch(out, 0.5, 1), 60);
        assertEquals(300, pitch(out, 2.3, 0.5), 30);
        assertFalse(merge.progressDialog.isShowing());
    }

    @Test
    public void threeSongsMergeInTheOrderShownAfterADrag() throws Exception {
        Intent intent = next(pick("merge", low, mid, high), null);
        MergeAudioActivity merge = Robolectric.buildActivity(MergeAudioActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("low.mp3", "mid.mp3", "high.mp3"), shown(merge));
        // Dragging from position 2 to position 0 moves high to the top and shifts the other two
        // down.
        assertTrue(ItemTouchHelper.drag(merge.songRecycler, 2, 0));
        assertEquals(Arrays.asList("high.mp3", "low.mp3", "mid.mp3"), shown(merge));

        File out = merge(merge);
        // 1.5 + 1 + 2 = 4.5 s. High covers 0 to 1.5 s, low 1.5 to 2.5 s and mid 2.5 to 4.5 s, and
        // each pitch window falls inside one of these.
        assertEquals(4.5, Fixtures.seconds(out), 0.2);
        assertEquals(3000, pitch(out, 0.3, 1), 150);
        assertEquals(300, pitch(out, 1.7, 0.5), 30);
        assertEquals(1200, pitch(out, 3, 1), 60);
    }

    @Test
    public void mixShowsBothTitlesAndEndsInFailureBranch() throws Exception {
        Intent intent = next(pick("mix", low, mid), null);
        MixAudio mix = Robolectric.buildActivity(MixAudio.class, intent).setup().get();
        // The titles show the selection in reverse tap order: low was tapped first but appears as
        // the second audio.
        assertEquals("mid.mp3", mix.audio1Title.getText().toString());
        assertEquals("low.mp3", mix.audio2Title.getText().toString());
        mix.findViewById(R.id.longest).performClick();
        // Tapping the longest option stores the literal mode string.
        assertEquals("longest", mix.durationMode);

        // Unlike the merge runs, start returns null here.
        assertNull(SongJob.start(mix, mix.mixButton, mix.progressDialog));
        // The output path stops at the AudioMix_ prefix, and the next line checks that nothing
        // exists at it.
        assertEquals("/storage/emulated/0/Download/MusicEditor/AudioMix/AudioMix_", mix.outputPath);
        assertFalse(new File(mix.outputPath).exists());
        // About 2000 ms is the length of mid, the longer of the two songs, which matches the
        // longest mode.
        assertEquals(2000, mix.totalDuration, 100);
    }
}

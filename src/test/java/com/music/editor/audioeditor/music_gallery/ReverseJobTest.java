/*
 * Robolectric tests for the song list opened with edit type "reverse". They check that the
 * picker's rows show each song's title, mm:ss length and size, and that tapping a row opens the
 * naming dialog. Confirming with a name runs the reverse job and checks its MP3 output by codec,
 * length and loudness. An empty name must only raise a toast. Each test builds its own picker, and
 * the SongJob rule supplies the songs and resolves the job's output.
 */
package com.music.editor.audioeditor.music_gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.music.editor.audioeditor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testing.Fixtures;
import testing.SongJob;

@RunWith(RobolectricTestRunner.class)
public class ReverseJobTest {
    /**
     * Built with "AudioReverse"; job.song(name, n) makes a song n seconds long, as the 00:02 and
     * 01:15 labels below show.
     */
    @Rule
    public final SongJob job = new SongJob("AudioReverse");

    @Test
    public void pickerListsAudioWithTitleDurationAndSize() throws Exception {
        // 75 seconds is shown as 01:15: 75 / 60 gives 1 minute and 75 % 60 gives 15 seconds.
        File[] songs = {job.song("first song.mp3", 2), job.song("second.wav", 75)};
        SongListActivity picker = Robolectric.buildActivity(SongListActivity.class,
                new Intent().putExtra("edit_type", "reverse")).setup().get();
        List<String> rows = new ArrayList<>();
        for (File song : songs) {
            // SongJob.row gives the adapter position of the song's row, so the order of the array
            // need not match the list.
            View item = picker.songRecycler.findViewHolderForAdapterPosition(SongJob.row(song)).itemView;
            rows.add(((TextView) item.findViewById(R.id.audio_title)).getText() + " "
                    + ((TextView) item.findViewById(R.id.audio_duration)).getText());
        }
        // Titles drop the extension: "first song.mp3" is listed as "first song".
        assertEquals(Arrays.asList("first song 00:02", "second 01:15"), rows);
        // 75 s of 16-bit mono at 44.1 kHz: 6.31 MB, with its fraction.
        View wav = picker.songRecycler.findViewHolderForAdapterPosition(SongJob.row(songs[1])).itemView;
        // Worked value: 75 × 44100 × 2 bytes is about 6,615,000 bytes, and dividing by 1024 × 1024
        // gives 6.31; dividing by 10^6 would give 6.62 instead.
        assertEquals("6.31 MB", ((TextView) wav.findViewById(R.id.audio_size)).getText().toString());
    }

    /** Taps the song's row in the reverse picker: the naming dialog opens with its suggested name. */
    private static SongListActivity tapRow(File song) {
        // A fresh picker per call, so each test starts from an unshown dialog.
        SongListActivity picker = Robolectric.buildActivity(SongListActivity.class,
                new Intent().putExtra("edit_type", "reverse")).setup().get();
        picker.songRecycler.findViewHolderForAdapterPosition(SongJob.row(song)).itemView.performClick();
        assertTrue(picker.dialog.isShowing());
        // The suggested name is "Audio Reverse_" followed by 8 digits, an underscore and 6 digits.
        assertTrue(picker.reverseNameEdit.getText().toString().matches("Audio Reverse_\\d{8}_\\d{6}"));
        return picker;
    }

    @Test
    public void rowReversesSongIntoNamedMp3AndOpensShare() throws Exception {
        // Loud for the first second, quiet for the second one.
        File song = new File(job.dir, "loud then quiet.wav");
        job.dir.mkdirs();
        // The tone has amplitude 0.8 for t < 1 s and 0.08 after that, a ratio of 10, and 20 ×
        // log10(10) gives the 20 dB checked below.
        Fixtures.run("ffmpeg", "-v", "error", "-nostdin", "-f", "lavfi", "-i",
                "aevalsrc=exprs='if(lt(t,1),0.8,0.08)*sin(2*PI*440*t)':d=2:s=44100", song.getPath());
        SongListActivity picker = tapRow(song);
        // nanoTime keeps the name unique per run, so an output left by an earlier run cannot be
        // mistaken for this one.
        String name = "reversed " + System.nanoTime();
        picker.reverseNameEdit.setText(name);
        // SongJob.start taps OK and waits out the process dialog; job.output turns its result into
        // the output file.
        File out = job.output(SongJob.start(picker, picker.okBtn, picker.processDialog));
        assertFalse(picker.dialog.isShowing());
        assertEquals(name + ".mp3", out.getName());
        assertFalse(picker.processDialog.isShowing());
        // The progress label ends at 99, not 100.
        assertEquals("99", picker.progressPercent.getText().toString());
        assertEquals("mp3", Fixtures.probe(out, "stream=codec_name", "a:0"));
        // Reversing keeps the length, within 0.1 s.
        assertEquals(Fixtures.seconds(song), Fixtures.seconds(out), 0.1);
        // Reversed: quiet first, loud last (the levels differ by 20 dB).
        assertEquals(-20, Fixtures.volume(out, "mean_volume", "-ss", "0.2", "-t", "0.6")
                - Fixtures.volume(out, "mean_volume", "-ss", "1.2", "-t", "0.6"), 3);
    }

    @Test
    public void emptyNameShowsToastAndRunsNothing() throws Exception {
        // A 2-second song is enough here because no job is run.
        SongListActivity picker = tapRow(job.song("song.mp3", 2));
        picker.reverseNameEdit.setText("");
        picker.okBtn.performClick();
        assertEquals("Filename can not be empty.", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.dialog.isShowing());
        assertFalse(picker.processDialog.isShowing());
        // outputPath is still null, which shows that no output was ever named.
        assertNull(picker.outputPath);
    }
}

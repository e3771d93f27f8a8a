/*
 * Converts one stereo two-second sine to each format the convert screen offers, reusing the same
 * opened screen for all five runs. It checks each output's name, container, audio codec and length
 * with ffprobe.
 */
package com.music.editor.audioeditor.convert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import testing.Fixtures;
import testing.SongJob;

@RunWith(RobolectricTestRunner.class)
public class ConvertActivityTest {
    @Rule
    public final SongJob job = new SongJob("AudioConvert");

    @Test
    public void everyFormatGivesAFileFfmpegReadsInThatFormat() throws Exception {
        // A stereo song: libvorbis refuses the default 320k for mono at 44.1 kHz.
        File song = new File(job.dir, "song.wav");
        song.getParentFile().mkdirs();
        // lavfi's sine source is mono at 44.1 kHz by default, and -ac 2 makes it stereo.
        Fixtures.run("ffmpeg", "-v", "error", "-nostdin", "-f", "lavfi", "-i", "sine=duration=2", "-ac", "2", song.getPath());
        ConvertActivity screen = job.open("convert", song, ConvertActivity.class);
        // Spinner order: mp3, aac, ogg, wav, m4a; each with the container and codec ffprobe reports.
        String[][] formats = {{"mp3", "mp3", "mp3"}, {"aac", "aac", "aac"}, {"ogg", "ogg", "vorbis"},
                {"wav", "wav", "pcm_s16le"}, {"m4a", "mov,mp4,m4a,3gp,3g2,mj2", "aac"}};
        // i is both the spinner position and the row in formats, so the table has to keep the
        // spinner's order.
        for (int i = 0; i < formats.length; i++) {
            screen.formatSpinner.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
            File out = job.output(SongJob.start(screen, screen.okButton, screen.progressDialog));
            assertEquals(screen.nameEdit.getText() + "." + formats[i][0], out.getName());
            // ffprobe names the m4a container by its demuxer's full list of aliases, which is why
            // the expected string is so long.
            assertEquals(formats[i][1], Fixtures.probe(out, "format=format_name"));
            assertEquals(formats[i][2], Fixtures.probe(out, "stream=codec_name", "a:0"));
            // Every format has to keep the 2 s length to within 0.1 s.
            assertEquals(2.0, Fixtures.seconds(out), 0.1);
        }
    }
}

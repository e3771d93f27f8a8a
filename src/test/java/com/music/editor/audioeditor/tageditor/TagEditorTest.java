/*
 * Makes a short mp3 with ffmpeg that carries a title and an artist, opens the tag editor through
 * the song picker, and checks that the stored tags fill their fields while the album, which has no
 * tag, shows the "N/A" hint. It then types six values, starts the job and reads the written copy
 * back with jaudiotagger to check each field. SongJob supplies the folder, opens the editor and
 * waits for the share intent that names the output.
 */
package com.music.editor.audioeditor.tageditor;

import static org.junit.Assert.assertEquals;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import testing.Fixtures;
import testing.SongJob;

@RunWith(RobolectricTestRunner.class)
public class TagEditorTest {
    @Rule
    public final SongJob job = new SongJob("TagEditor");

    @Test
    public void sixTagsAreShownAndWrittenToTheCopy() throws Exception {
        File song = new File(job.dir, "tagged.mp3");
        // SongJob only names its folder, so the folder must be made here before ffmpeg can write
        // into it.
        song.getParentFile().mkdirs();
        Fixtures.run("ffmpeg", "-v", "error", "-nostdin", "-f", "lavfi", "-i", "sine=duration=2",
                "-metadata", "title=Old Title", "-metadata", "artist=Old Artist", song.getPath());
        TagEditor screen = job.open("tag", song, TagEditor.class);
        assertEquals("Old Title", screen.titleEdit.getText().toString());
        assertEquals("Old Artist", screen.artistEdit.getText().toString());
        assertEquals("N/A", screen.albumEdit.getHint().toString());

        screen.titleEdit.setText("New Title");
        // A value with an apostrophe checks that such a character reaches the tag unchanged.
        screen.artistEdit.setText("It's Me");
        screen.albumEdit.setText("Album");
        screen.composerEdit.setText("Composer");
        screen.diskEdit.setText("2");
        screen.trackEdit.setText("7");
        // start taps OK, asserts the progress dialog shows and waits up to 30 s for the next
        // activity; output then asserts that the activity is ShareActivity and the file is
        // non-empty under Download/MusicEditor/TagEditor.
        File out = job.output(SongJob.start(screen, screen.okButton, screen.processDialog));
        // The copy is named after whatever the filename field holds, plus ".mp3".
        assertEquals(screen.filenameEdit.getText() + ".mp3", out.getName());
        Tag tag = AudioFileIO.read(out).getTag();
        assertEquals("New Title", tag.getFirst(FieldKey.TITLE));
        assertEquals("It's Me", tag.getFirst(FieldKey.ARTIST));
        assertEquals("Album", tag.getFirst(FieldKey.ALBUM));
        assertEquals("Composer", tag.getFirst(FieldKey.COMPOSER));
        assertEquals("2", tag.getFirst(FieldKey.DISC_NO));
        assertEquals("7", tag.getFirst(FieldKey.TRACK));
    }
}

/*
 * These tests drive the editors' start buttons with input each screen must reject, using the
 * SongJob rule to make a song file and open each screen on it. Every check clicks start, then
 * requires the latest toast to match that screen's exact wording and the screen's progress dialog
 * to stay hidden, as it would show once a job began. A separate test checks that the ellipsizing
 * name field keeps its text when it first gains focus.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.music.editor.audioeditor.compress.CompressActivity;
import com.music.editor.audioeditor.convert.ConvertActivity;
import com.music.editor.audioeditor.remove_section.RemoveSectionFragment;
import com.music.editor.audioeditor.tageditor.TagEditor;
import com.music.editor.audioeditor.utils.MyEllipsizeEdittext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import testing.SongJob;

/** The editors' refusals: each shows its message and starts no job. */
@RunWith(RobolectricTestRunner.class)
public class EditorChecksTest {
    @Rule
    public final SongJob job = new SongJob("AudioCompress");

    /**
     * The messages differ from screen to screen, so each caller passes the exact expected text.
     */
    private static void refuses(View start, Dialog progress, String message) {
        start.performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
    }

    private static void refusesEmptyName(TextView name, View start, Dialog progress, String message) {
        name.setText("");
        refuses(start, progress, message);
    }

    @Test
    public void emptyNamesAndTheWholeSongAreRefused() throws Exception {
        // All four screens below open this one file.
        File song = job.song("song.mp3", 3);
        CompressActivity compress = job.open("compress", song, CompressActivity.class);
        // Compress and tag share one message while convert has its own; the test pins each
        // screen's wording.
        refusesEmptyName(compress.nameEdit, compress.okButton, compress.progressDialog, "Output name can not be empty.");
        ConvertActivity convert = job.open("convert", song, ConvertActivity.class);
        refusesEmptyName(convert.nameEdit, convert.okButton, convert.progressDialog, "Filename can not be blank.");
        TagEditor tag = job.open("tag", song, TagEditor.class);
        refusesEmptyName(tag.filenameEdit, tag.okButton, tag.processDialog, "Output name can not be empty.");
        // No range chosen means the whole song.
        RemoveSectionFragment remove = job.open("remove", song, RemoveSectionFragment.class);
        // The remove screen is started through its startLayout view, with no range set.
        refuses(remove.startLayout, remove.processDialog, "Can't remove whole audio.");
    }

    @Test
    public void ellipsizingNameFieldKeepsItsTextOnItsFirstFocus() {
        MyEllipsizeEdittext name = new MyEllipsizeEdittext(RuntimeEnvironment.getApplication(), null);
        name.setText("song");
        // onFocusChanged is called directly with FOCUS_DOWN and no rectangle, which imitates the
        // first focus without laying the field out.
        name.onFocusChanged(true, View.FOCUS_DOWN, null);
        assertEquals("song", name.getText().toString());
    }
}

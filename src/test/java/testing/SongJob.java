package testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.music.editor.audioeditor.music_gallery.SongListActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import device.DeviceMedia;

/**
 * A song editor's job as the user reaches it: songs made under Music/<unique> (or videos under Movies/<unique>),
 * the song picker opened with an "edit_type", a row tapped, the editor opened on the intent the tap starts;
 * afterwards the media and the new outputs under Download/MusicEditor/<folder> (none for null) are deleted.
 */
public class SongJob extends ExternalResource {
    private final File out;
    private final Set<String> before = new HashSet<>();
    private final String media;
    public File dir;

    public SongJob(String outFolder) {
        this("Music", outFolder);
    }

    public SongJob(String mediaFolder, String outFolder) {
        media = mediaFolder;
        out = outFolder == null ? null : new File(DeviceMedia.STORAGE, "Download/MusicEditor/" + outFolder);
    }

    @Override
    protected void before() {
        DeviceMedia.install();
        dir = new File(DeviceMedia.STORAGE, media + "/songjob-" + System.nanoTime());
        String[] names = out == null ? null : out.list();
        if (names != null) {
            before.addAll(Arrays.asList(names));
        }
    }

    @Override
    protected void after() {
        for (File d : new File[]{dir, out}) {
            for (File f : d == null || d.listFiles() == null ? new File[0] : d.listFiles()) {
                if (d == dir || !before.contains(f.getName())) {
                    f.delete();
                }
            }
        }
        dir.delete();
    }

    /** A sine tone in this job's folder. */
    public File song(String name, double seconds) throws Exception {
        return Fixtures.tone(new File(dir, name), seconds, 440);
    }

    /** Opens the song picker for this edit type, taps the song's row and opens the editor that the tap starts. */
    public <T extends Activity> T open(String editType, File song, Class<T> editor) {
        return Robolectric.buildActivity(editor, pick(editType, song, editor)).setup().get();
    }

    /** Opens the song picker for this edit type and taps the song's row: the intent of the editor it starts. */
    public static Intent pick(String editType, File song, Class<? extends Activity> editor) {
        SongListActivity list = Robolectric.buildActivity(SongListActivity.class,
                new Intent().putExtra("edit_type", editType)).setup().get();
        int row = row(song);
        list.songRecycler.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(editor.getName(), next.getComponent().getClassName());
        assertEquals(row, next.getIntExtra("pos", -1));
        return next;
    }

    /** The song's row in the picker's list. */
    public static int row(File song) {
        int row = -1;
        for (int i = 0; i < SongListActivity.songs.size(); i++) {
            if (String.valueOf(SongListActivity.songs.get(i).getAudioUri()).equals(song.getPath())) {
                row = i;
            }
        }
        assertTrue("the song is listed", row >= 0);
        return row;
    }

    /**
     * Taps the editor's start, checks its progress dialog shows and waits for the job's end: returns the
     * ShareActivity intent, or null when the dialog closes without one.
     */
    public static Intent start(Activity editor, View startButton, Dialog progress) throws InterruptedException {
        startButton.performClick();
        assertTrue(progress.isShowing());
        return end(editor, progress);
    }

    /** Waits for the started job's end: returns the intent the editor starts, or null when the dialog closes without one. */
    public static Intent end(Activity editor, Dialog progress) throws InterruptedException {
        Intent[] next = new Intent[1];
        Fixtures.waitFor(() -> (next[0] = shadowOf(editor).getNextStartedActivity()) != null
                || !progress.isShowing(), 30000);
        return next[0];
    }

    /** The output file the share intent names, checked to be in this job's folder. */
    public File output(Intent share) {
        assertEquals("com.music.editor.audioeditor.activity.ShareActivity", share.getComponent().getClassName());
        File file = new File(share.getStringExtra("path"));
        assertEquals(out, file.getParentFile());
        assertTrue(file.length() > 0);
        return file;
    }
}

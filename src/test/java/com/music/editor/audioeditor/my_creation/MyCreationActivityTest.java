/*
 * Robolectric tests for the creations screen, whose 13 tabs each list one feature's output folder.
 * The parallel arrays FOLDERS, CREATE, PICKER and EDIT_TYPE are indexed by tab. `place` writes one
 * tone into a tab's folder and records it in `made` so that tearDown can delete it. `list` and
 * `row` locate a file's row by its shown title. The tests cover filtering by tab, the share, open
 * and delete actions, reloading after deletes made elsewhere, the empty view, and the "split"
 * extra that picks the starting tab.
 */
package com.music.editor.audioeditor.my_creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.activity.ShareActivity;
import com.music.editor.audioeditor.music_gallery.MergeSongListFragment;
import com.music.editor.audioeditor.music_gallery.SongListActivity;
import com.music.editor.audioeditor.music_gallery.VideoToMp3VideoListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import device.DeviceMedia;
import testing.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    /** The folder each feature writes, in the order of the tabs. */
    private static final String[] FOLDERS = {"AudioTrim", "AudioMerge", "VideoToMp3", "AudioConvert", "VolumeBooster",
            "AudioMotion", "AudioSplit", "AudioMute", "TagEditor", "AudioMix", "RemoveSection", "AudioReverse", "AudioCompress"};
    /** Each tab's create button and the picker it opens for its feature (the edit type, or none). */
    private static final int[] CREATE = {R.id.trim_createbtn, R.id.merge_createbtn, R.id.video_mp3_createbtn,
            R.id.convert_createbtn, R.id.volume_booster_createbtn, R.id.motion_create_btn, R.id.split_createbtn,
            R.id.audioremove_create, R.id.tag_editor_createbtn, R.id.mix_audio_createbtn, R.id.remove_section_createbtn,
            R.id.audioremove_create, R.id.compress_createbtn};
    /**
     * PICKER[i] is the activity that tab i's create button must start, compared by class name.
     */
    private static final Class<?>[] PICKER = {SongListActivity.class, MergeSongListFragment.class,
            VideoToMp3VideoListFragment.class, SongListActivity.class, SongListActivity.class, SongListActivity.class,
            SongListActivity.class, SongListActivity.class, SongListActivity.class, MergeSongListFragment.class,
            SongListActivity.class, SongListActivity.class, SongListActivity.class};
    /**
     * The VideoToMp3 tab's entry is null because its intent carries no "edit_type" extra, and
     * getStringExtra then returns null.
     */
    private static final String[] EDIT_TYPE = {"trim", "merge", null, "convert", "volume", "motion", "split", "mute",
            "tag", "mix", "remove", "reverse", "compress"};
    /**
     * Index of "AudioCompress" in FOLDERS.
     */
    private static final int COMPRESS = 12;
    private Application app;
    /**
     * One slot per tab; it stays null until place fills it, and tearDown skips nulls.
     */
    private final File[] made = new File[FOLDERS.length];
    /**
     * Set only by the share-and-delete test for its second file, so that tearDown removes it.
     */
    private File extra;

    /**
     * Unique per test instance, so files from different runs never share a name.
     */
    private final long id = System.nanoTime();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        DeviceMedia.install();
        // Both storage permissions are granted before any activity in these tests is built.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A creation placed in the folder of the tab's feature. */
    private File place(int tab) throws Exception {
        // Example: tab 12 with id 5 writes
        // /storage/emulated/0/Download/MusicEditor/AudioCompress/creations_12_5.mp3.
        made[tab] = Fixtures.tone(new File("/storage/emulated/0/Download/MusicEditor/" + FOLDERS[tab] + "/creations_" + tab + "_" + id + ".mp3"), 1, 440);
        return made[tab];
    }

    @After
    public void tearDown() {
        if (extra != null) {
            extra.delete();
        }
        // Files a test already deleted are simply skipped by delete, which returns false for them.
        for (File f : made) {
            if (f != null) {
                f.delete();
            }
        }
    }

    /** The tab's list: the RecyclerView with an adapter in the tab's view. */
    private static RecyclerView list(View view) {
        // A depth-first search: the first RecyclerView that has an adapter wins, and one without
        // an adapter still has its children searched.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            return (RecyclerView) view;
        }
        // The instanceof check in the condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown row of the file in the tab's list, or null. */
    private static RecyclerView.ViewHolder row(MyCreationActivity activity, int tab, File file) {
        RecyclerView list = list(activity.listViews[tab]);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // The title is compared with the full file name, extension included.
            if (file.getName().equals(((TextView) holder.itemView.findViewById(R.id.creation_title)).getText().toString())) {
                return holder;
            }
        }
        return null;
    }

    @Test
    public void eachTabListsItsFeaturesFolderAndCreatesThroughItsPicker() throws Exception {
        // Every folder gets its file before the activity is built, so each tab's filtering is
        // tested against all 13 files at once.
        for (int tab = 0; tab < FOLDERS.length; tab++) {
            place(tab);
        }
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        for (int tab = 0; tab < FOLDERS.length; tab++) {
            activity.tabs[tab].performClick();
            assertTrue(activity.listViews[tab].isShown());
            for (int i = 0; i < FOLDERS.length; i++) {
                // A tab must show exactly its own feature's file (i == tab) and none of the other
                // 12.
                assertEquals(FOLDERS[tab] + " tab, " + FOLDERS[i] + " file (on disk: " + made[i].exists() + ")", i == tab, row(activity, tab, made[i]) != null);
            }
            // The button is looked up inside the tab's own view, so the same id
            // (audioremove_create at tabs 7 and 11) still finds each tab's own button.
            activity.listViews[tab].findViewById(CREATE[tab]).performClick();
            Intent picker = shadowOf(activity).getNextStartedActivity();
            assertEquals(PICKER[tab].getName(), picker.getComponent().getClassName());
            assertEquals(EDIT_TYPE[tab], picker.getStringExtra("edit_type"));
        }
    }

    @Test
    public void rowOpensSharesAndDeletes() throws Exception {
        File file = place(COMPRESS);
        // A second file in the same folder keeps the list non-empty after the first is deleted, so
        // the row delete can be tested.
        File other = Fixtures.tone(new File(file.getParent(), "other_" + file.getName()), 1, 440);
        extra = other;
        ActivityController<MyCreationActivity> controller = Robolectric.buildActivity(MyCreationActivity.class).setup();
        MyCreationActivity activity = controller.get();
        activity.tabs[COMPRESS].performClick();
        RecyclerView.ViewHolder holder = row(activity, COMPRESS, file);

        holder.itemView.findViewById(R.id.creation_share_btn).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream must be a content URI served by the app's "<package>.provider"
        // authority, and a query on it must report the file's name and byte size.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        try (Cursor c = app.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(file.getName(), c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }

        // A tap opens the share screen on the file; deleting it there drops the row when the list comes back.
        holder.itemView.findViewById(R.id.itemclik).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(file.getPath(), open.getStringExtra("path"));
        // Pausing first lets the later resume act as returning from the share screen.
        controller.pause();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, open).setup().get();
        share.deleteButton.performClick();
        // The delete is confirmed through yes_textview in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_textview).performClick();
        assertTrue(share.isFinishing());
        assertFalse(file.exists());
        // On resume the list reloads without the deleted file.
        controller.resume();
        assertNull(row(activity, COMPRESS, file));

        // The row's own delete button, through its dialog.
        int rows = list(activity.listViews[COMPRESS]).getAdapter().getItemCount();
        row(activity, COMPRESS, other).itemView.findViewById(R.id.creation_delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_textview).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(other.exists());
        assertEquals(rows - 1, list(activity.listViews[COMPRESS]).getAdapter().getItemCount());
        assertNull(row(activity, COMPRESS, other));
    }

    @Test
    public void aListEmptiedByItsDeletesShowsTheNewFilesWhenItReloads() throws Exception {
        // Tabs 5 and 11 are AudioMotion and AudioReverse; the "split" extra opens the activity on
        // that tab.
        for (int tab : new int[]{5, 11}) {
            File first = place(tab);
            Intent intent = new Intent(app, MyCreationActivity.class).putExtra("split", tab);
            ActivityController<MyCreationActivity> controller = Robolectric.buildActivity(MyCreationActivity.class, intent).setup();
            MyCreationActivity activity = controller.get();
            RecyclerView list = list(activity.listViews[tab]);
            // Row 0 is deleted until the adapter is empty, which also removes any other files left
            // in that folder.
            while (list.getAdapter().getItemCount() > 0) {
                list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.creation_delete_btn).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.yes_textview).performClick();
            }
            // The new file goes into made[tab] so tearDown removes it; the first file is already
            // gone.
            made[tab] = Fixtures.tone(new File(first.getParent(), "new_" + first.getName()), 1, 440);
            // As a delete on the share screen does: the shown list reloads when this screen comes back.
            ShareActivity.fileDeleted = true;
            // With fileDeleted set, pause then resume must reload the emptied list so the new file
            // appears.
            controller.pause().resume();
            assertTrue(list.isShown());
            assertNotNull(row(activity, tab, made[tab]));
        }
    }

    @Test
    public void eachTabShowsItsEmptyViewWhenTheMediaStoreAnswersNothing() {
        // Registering null for the "media" authority leaves media queries with no answer, and each
        // tab must then show its no_video_found view.
        ShadowContentResolver.registerProviderInternal("media", null);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        for (int tab = 0; tab < FOLDERS.length; tab++) {
            activity.tabs[tab].performClick();
            assertTrue(FOLDERS[tab], activity.listViews[tab].findViewById(R.id.no_video_found).isShown());
        }
    }

    @Test
    public void splitExtraOpensSplitTab() throws Exception {
        place(6);
        Intent intent = new Intent(app, MyCreationActivity.class).putExtra("split", 6);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class, intent).setup().get();
        // The "split" extra of 6 selects tab 6 and shows its creation_split_recyclerview with the
        // placed file.
        assertTrue(activity.tabs[6].isSelected());
        assertTrue(activity.listViews[6].findViewById(R.id.creation_split_recyclerview).isShown());
        assertNotNull(row(activity, 6, made[6]));
    }
}

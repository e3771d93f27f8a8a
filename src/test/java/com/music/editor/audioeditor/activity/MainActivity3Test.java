/*
 * These tests cover the main menu. Starting offline shows the no-internet dialog, and a
 * connectivity broadcast with a network back closes it. Each menu button starts its screen, most
 * editors through the shared song list with an edit_type extra naming the tool. The update
 * dialog's positive button opens the web store page when only a browser can handle it.
 */
package com.music.editor.audioeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.github.javiersantos.appupdater.objects.Update;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.music_gallery.MergeSongListFragment;
import com.music.editor.audioeditor.music_gallery.SongListActivity;
import com.music.editor.audioeditor.music_gallery.VideoToMp3VideoListFragment;
import com.music.editor.audioeditor.my_creation.MyCreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;

import app.callbacks.UpdateDialogListener;
import testing.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class MainActivity3Test {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void offlineShowsNoInternetDialogUntilTheConnectionReturns() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The current online network is kept so it can be restored later in the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The fake network is Wi-Fi in the DISCONNECTED state, which the activity reads as
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Robolectric.buildActivity(MainActivity3.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, app.getString(R.string.no_internet_connection),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Changing the network alone does not notify the screen; the broadcast triggers the check,
        // and idling the looper runs the receiver.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        MainActivity3 menu = Robolectric.buildActivity(MainActivity3.class).setup().get();
        // The more button opens the bottom sheet that holds the extra tools, so it must be visible
        // before those buttons are clicked.
        menu.findViewById(R.id.more_mainactivity_btn).performClick();
        assertEquals(View.VISIBLE, menu.bottomSheetLayout.getVisibility());
        // Each row gives a button id, the activity it must start, and the expected edit_type
        // extra, with null where no extra is sent.
        Object[][] buttons = {
                {R.id.trimaudio_main_btn, SongListActivity.class, "trim"},
                {R.id.mergeaudio_main_btn, MergeSongListFragment.class, "merge"},
                {R.id.videotomp3_main_btn, VideoToMp3VideoListFragment.class, null},
                {R.id.audioconvert_main_btn, SongListActivity.class, "convert"},
                {R.id.myCreation_btn, MyCreationActivity.class, null},
                {R.id.volume_booster_bottom, SongListActivity.class, "volume"},
                {R.id.audio_motion_bottom, SongListActivity.class, "motion"},
                {R.id.split_audio_bottom, SongListActivity.class, "split"},
                {R.id.mute_audio_bottom, SongListActivity.class, "mute"},
                {R.id.tag_editor_bottom, SongListActivity.class, "tag"},
                {R.id.mix_audio_bottom, MergeSongListFragment.class, "mix"},
                {R.id.remove_section_bottom, SongListActivity.class, "remove"},
                {R.id.audio_reverse_bottom, SongListActivity.class, "reverse"},
                {R.id.audio_compress_bottom, SongListActivity.class, "compress"},
                {R.id.settings_activity, SettingsActivity.class, null},
        };
        for (Object[] button : buttons) {
            // The button's resource name is used as the assertion message, so a failure names the
            // button that failed.
            String name = app.getResources().getResourceEntryName((Integer) button[0]);
            menu.findViewById((Integer) button[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own started intent.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(name, ((Class<?>) button[1]).getName(), started.getComponent().getClassName());
            assertEquals(name, button[2], started.getStringExtra("edit_type"));
        }
    }

    @Test
    public void updateDialogOpensTheWebStorePageWithoutAStoreApp() {
        MainActivity3 menu = Robolectric.buildActivity(MainActivity3.class).setup().get();
        String page = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
        // With activity checking on, starting an intent that nothing handles fails. The test
        // registers only a browser for the page, so the button must use the web page intent.
        shadowOf(app).checkActivities(true);
        Fixtures.handledBy(app, new Intent(Intent.ACTION_VIEW, Uri.parse(page)), "com.example.browser");
        // The update listener is called directly with a fake update, so no network check is needed
        // to show the dialog.
        new UpdateDialogListener(menu).onSuccess(new Update("9.0", 9), true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnPositive).performClick();
        assertEquals(page, shadowOf(app).getNextStartedActivity().getDataString());
        // The dialog must also close after the tap.
        assertFalse(dialog.isShowing());
    }
}

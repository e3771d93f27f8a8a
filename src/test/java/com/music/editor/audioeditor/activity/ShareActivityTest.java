/*
 * Exercises the share screen that opens on a finished audio file. It covers playback with the seek
 * bar, sharing to one named app and through the system chooser, the details dialog, and the home
 * button's network check. setUp installs DeviceMedia and writes a fresh 3-second tone under the
 * app's output folder on emulated storage, with a nanoTime suffix so files from different tests
 * never share a name. tearDown deletes the file. open() passes the file as the "path" extra, which
 * is the only input the activity receives.
 */
package com.music.editor.audioeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.music.editor.audioeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import device.DeviceMedia;
import testing.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private Application app;
    private File song;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        DeviceMedia.install();
        // The file must sit under Download/MusicEditor/AudioMix, because both the provider URI and
        // the details path asserted below are derived from that location.
        song = Fixtures.tone(new File("/storage/emulated/0/Download/MusicEditor/AudioMix/share_" + System.nanoTime() + ".mp3"), 3, 440);
    }

    @After
    public void tearDown() {
        song.delete();
    }

    private ShareActivity open() {
        Intent intent = new Intent(app, ShareActivity.class).putExtra("path", song.getPath());
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void playsThePathWithItsLengthOnTheSeekBar() {
        ShareActivity activity = open();
        assertEquals(song.getName(), activity.sharePathText.getText().toString());
        assertTrue(activity.mediaPlayer.isPlaying());
        // Runs the main looper's posted callbacks over 1.1 s of fake time, so the position passes
        // 1000 ms and the seek bar's max has been set.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The max is the duration in milliseconds, so the 3 s tone gives 3000, with a 100 ms
        // tolerance.
        assertEquals(3000, activity.audioSeekBar.getMax(), 100);
        // The text is compared with formatTime applied to the live position, so the check does not
        // depend on the time format itself.
        assertEquals(activity.formatTime(activity.mediaPlayer.getCurrentPosition()), activity.currentPositionText.getText().toString());
        assertTrue(activity.mediaPlayer.getCurrentPosition() >= 1000);
    }

    @Test
    public void sharesThroughWhatsAppAndTheChooser() throws Exception {
        ShareActivity activity = open();
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContentChooserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "audio/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        activity.whatsappButton.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The expected URI is the app's own authority (package name plus .provider), a root named
        // external_files, then the file's path below /storage/emulated/0.
        assertEquals("content://" + app.getPackageName() + ".provider/external_files/Download/MusicEditor/AudioMix/"
                + song.getName(), stream.toString());

        activity.moreAppButton.performClick();
        // Idling lets any posted work run before the chooser launch is read.
        shadowOf(activity.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Unlike the single-app button, the chooser shares a MediaStore audio URI, matched against
        // what DeviceMedia reports for the same path.
        assertEquals(DeviceMedia.uriOf(app, song.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    @Test
    public void detailsAndHomeWhichLeavesOnlyOnline() {
        ShareActivity activity = open();
        activity.detailsButton.performClick();
        assertEquals(song.getName(), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.name_tv)).getText().toString());
        // The dialog shows the path with /storage/emulated/0 replaced by /InternalStorage.
        assertEquals("/InternalStorage/Download/MusicEditor/AudioMix/" + song.getName(),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.path_tv)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Offline, home stays on this screen, and its player still plays.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Kept so that the same network can be restored after the offline half of the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.homeButton.performClick();
        assertEquals("Couldn't find Internet Connection.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.playPauseButton.performClick();
        // Two taps pause and then resume, so the player still playing shows that the offline home
        // tap left it working.
        activity.playPauseButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.homeButton.performClick();
        // Once online again, home starts MainActivity3 and finishes this screen.
        assertEquals(MainActivity3.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks the video share screen, which gets a file path in the "video_path" extra, plays it in a
 * VideoView, and shares it to named apps or to any ACTION_SEND target. Each test writes a 2-second
 * clip into its own nanoTime-named folder under Movies. tearDown deletes the clip first and then
 * the folder, because a folder can only be deleted once it is empty.
 */
package com.music.editor.audioeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import device.DeviceMedia;
import testing.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class ShareVideoActivityTest {
    private Application app;
    private File video;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        DeviceMedia.install();
        // A separate folder for each run keeps the file name fixed as clip.mp4 for the title check
        // while still avoiding collisions.
        video = Fixtures.video(new File("/storage/emulated/0/Movies/sharevideo_" + System.nanoTime() + "/clip.mp4"), 2);
    }

    @After
    public void tearDown() {
        video.delete();
        video.getParentFile().delete();
    }

    private ShareVideoActivity open() {
        Intent intent = new Intent(app, ShareVideoActivity.class).putExtra("video_path", video.getPath());
        return Robolectric.buildActivity(ShareVideoActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheVideoAndSharesItThroughTheFileProvider() {
        ShareVideoActivity activity = open();
        assertEquals("clip.mp4", activity.pathText.getText().toString());
        // The VideoView is given the raw file path rather than a content URI; the provider URI is
        // used only for sharing.
        assertEquals(video.getPath(), shadowOf(activity.videoView).getVideoURIString());
        assertTrue(activity.videoView.isPlaying());

        activity.moreAppsButton.performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        // Querying the provider URI shows it resolves back to the same file: its SIZE column must
        // equal the file's length on disk.
        try (Cursor c = app.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(video.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void appButtonsSayWhenTheAppIsMissingAndShareThePausedVideo() {
        ShareVideoActivity activity = open();
        // From here on, an intent that nothing resolves throws, so each button's result depends on
        // which of the two handlers below matches it.
        shadowOf(app).checkActivities(true);
        // The first registration answers only sends aimed at that one package; the second answers
        // untargeted video sends.
        Fixtures.handledBy(app, new Intent(Intent.ACTION_SEND).setType("video/*").setPackage("com.whatsapp"), "com.whatsapp");
        Fixtures.handledBy(app, new Intent(Intent.ACTION_SEND).setType("video/*"), "com.example.share");

        activity.facebookButton.performClick();
        // Neither handler matches the other two apps' packages, so the screen shows an install
        // toast instead of launching.
        assertEquals("Install Facebook!", ShadowToast.getTextOfLatestToast());
        // After the first app button the video is no longer playing, even though no app opened.
        assertFalse(activity.videoView.isPlaying());
        activity.instagramButton.performClick();
        assertEquals("Install Instagram!", ShadowToast.getTextOfLatestToast());
        activity.whatsappButton.performClick();
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getPackage());
        activity.moreAppsButton.performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
    }
}

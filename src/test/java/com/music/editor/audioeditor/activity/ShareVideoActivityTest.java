package com.music.editor.audioeditor.activity;

import static org.junit.Assert.assertEquals;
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
        video = Fixtures.video(new File("/storage/emulated/0/Movies/sharevideo_" + System.nanoTime() + "/clip.mp4"), 2);
    }

    @After
    public void tearDown() {
        video.delete();
        video.getParentFile().delete();
    }

    @Test
    public void playsTheVideoAndSharesItThroughTheFileProvider() {
        Intent intent = new Intent(app, ShareVideoActivity.class).putExtra("video_path", video.getPath());
        ShareVideoActivity activity = Robolectric.buildActivity(ShareVideoActivity.class, intent).setup().get();
        assertEquals("clip.mp4", activity.pathText.getText().toString());
        assertEquals(video.getPath(), shadowOf(activity.videoView).getVideoURIString());
        assertTrue(activity.videoView.isPlaying());

        activity.moreAppsButton.performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        try (Cursor c = app.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(video.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}

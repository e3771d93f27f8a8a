/*
 * Follows the app from its launcher entry through the splash screen to either the permission
 * screen or the main menu, and then through the permission flow itself. launch() starts the splash
 * from the package's launch intent and polls for up to 10 s until an activity start is recorded.
 * Tests grant storage and audio permissions on the shadow application to choose which branch the
 * splash takes. They also feed raw responses to SplashConfigListener to check that no config
 * string stops the splash from moving on.
 */
package com.music.editor.audioeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.music.editor.audioeditor.R;
import com.nabinbhandari.android.permissions.PermissionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import app.callbacks.SplashConfigListener;
import device.DeviceMedia;
import testing.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private Application app;
    private SplashActivity splash;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        DeviceMedia.install();
    }

    private Intent launch() throws InterruptedException {
        // Uses the manifest's launcher intent, so the test starts the same activity that tapping
        // the app icon would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // A one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        Fixtures.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    @Test
    public void splashLeadsToPermissionScreenOnNewDevice() throws Exception {
        // A new device has no runtime permissions granted, so the splash goes to the permission
        // screen.
        assertEquals(PermissionActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue("the splash leaves the back stack", splash.isFinishing());
    }

    @Test
    public void splashLeadsToMainMenuOnceAllowed() throws Exception {
        // Granting exactly these three permissions is enough for the splash to skip the permission
        // screen.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
        assertEquals(MainActivity3.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aMalformedConfigStillLeavesTheSplash() {
        // Offline the splash sends no request of its own, and its timer waits for the clock.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three inputs: one with only ads_status, one with extra fields including a nested data
        // object, and one that is not JSON at all.
        String[] configs = {"{\"ads_status\":\"on\"}", "{\"ads_status\":\"on\",\"ads_second\":3,\"data\":{\"ads_click\":\"often\"}}", "<html>"};
        for (String config : configs) {
            new SplashConfigListener(splash, splash).onResponse(config);
            // Idling runs whatever the listener posted to the main looper, so the activity start
            // is recorded before the check.
            shadowOf(Looper.getMainLooper()).idle();
            // The config string is used as the assertion message, so a failure names the input
            // being tested.
            assertEquals(config, PermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void allowingThePermissionsOpensTheMainMenu() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // The screen opens a dialog first; its allow button has to be tapped before the screen's
        // own allow button.
        ShadowDialog.getLatestDialog().findViewById(R.id.allow).performClick();
        screen.findViewById(R.id.allow_button_permission).performClick();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());

        PermissionsActivity asking = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        // Granting the permissions on the shadow and then calling the result callback stands in
        // for the system dialog. A new int array is all zeros, and zero is PERMISSION_GRANTED for
        // each entry.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        assertEquals(MainActivity3.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

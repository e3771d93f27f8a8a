/*
 * These tests cover the exit screen. With the promo setting on, the card fills with the first four
 * catalogue apps from the test servers, tapping an icon opens that app's web store page, and
 * closing the card hides it and sets AppCatalog.adsHidden. With the setting empty, the card stays
 * hidden, no catalogue is loaded, and the more, no and yes buttons open the more-apps screen or
 * finish the activity. The static AppConfig and AppCatalog fields are set before each test and
 * restored after, since they outlive any activity.
 */
package com.music.editor.audioeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.music.editor.audioeditor.More_App.PlayStoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.promo.AppCatalog;
import db.AppConfig;
import testing.Fixtures;
import testing.WithServers;

@RunWith(RobolectricTestRunner.class)
// the card shows on screens at least 670 dp tall
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ExitActivityTest extends WithServers {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppCatalog.apps = new ArrayList<>();
        // The flag is cleared here so that a card closed in an earlier test does not keep the card
        // hidden.
        AppCatalog.adsHidden = false;
        // as the splash screen measures it
        AppConfig.displayHeight = app.getResources().getDisplayMetrics().heightPixels;
    }

    @After
    public void tearDown() {
        // An empty link is the off state that the second test relies on.
        AppConfig.moreAppsLink = "";
        AppConfig.displayHeight = 0;
        AppCatalog.apps = new ArrayList<>();
    }

    @Test
    public void promoCardShowsFourAppsOfThePromoServiceAndATapOpensTheStorePage() throws Exception {
        // the remote config's "more_apps" setting turns the card on
        AppConfig.moreAppsLink = "on";
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // The card becomes visible only after the catalogue has loaded asynchronously, so the
        // titles are read after this wait.
        Fixtures.waitFor(() -> exit.adsCard.getVisibility() == View.VISIBLE, 20000);
        assertEquals("Pocket Notes", exit.appTitle1.getText().toString());
        assertEquals("Sky Weather", exit.appTitle2.getText().toString());
        assertEquals("Photo Collage", exit.appTitle3.getText().toString());
        assertEquals("QR Scanner", exit.appTitle4.getText().toString());
        // The test waits until the fourth icon holds a bitmap before tapping the first one.
        Fixtures.waitFor(() -> exit.appIcon4.getDrawable() instanceof BitmapDrawable, 20000);

        exit.appIcon1.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.example.pocketnotes", store.getDataString());
        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK,
                store.getFlags());

        exit.closeLayout.performClick();
        assertEquals(View.GONE, exit.adsCard.getVisibility());
        // The close button also sets the static flag, which setUp clears again for the next test.
        assertTrue(AppCatalog.adsHidden);
    }

    @Test
    public void buttonsStayLeaveOrShowMoreAppsAndTheCardStaysHiddenWithoutThePromoSetting() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        assertEquals(View.GONE, exit.adsCard.getVisibility());
        // With the setting off, the catalogue stays empty, which shows that nothing was loaded.
        assertTrue(AppCatalog.apps.isEmpty());

        exit.moreClickLayout.performClick();
        assertEquals(PlayStoreActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        exit.exitNoLayout.performClick();
        assertTrue(exit.isFinishing());

        // A fresh activity is built because the first one is already finishing after the no
        // button.
        ExitActivity again = Robolectric.buildActivity(ExitActivity.class).setup().get();
        again.exitYesLayout.performClick();
        assertTrue(again.isFinishing());
    }
}

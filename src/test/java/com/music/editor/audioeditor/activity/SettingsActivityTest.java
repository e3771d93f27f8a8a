/*
 * Drives the settings screen under Robolectric. Each test clicks the screen's rows and reads back
 * the intents it starts, the toasts it shows and the dialog it opens. setUp builds a fresh
 * activity for every test. next() takes started activities off the application's queue, so each
 * check uses one launch in the order the clicks happened. The update row's state is set by calling
 * SettingsUpdateListener.onSuccess before the click. Loss of network is simulated by clearing the
 * shadow ConnectivityManager's active network.
 */
package com.music.editor.audioeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.github.javiersantos.appupdater.objects.Update;
import com.music.editor.audioeditor.More_App.PlayStoreActivity;
import com.music.editor.audioeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.SettingsUpdateListener;
import testing.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * The web form of the store page. The second test registers a handler for exactly this URI
     * through Fixtures.handledBy, so the rate and update rows can land on it instead of the
     * market: URI.
     */
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.music.editor.audioeditor";
    private Application app;
    private SettingsActivity settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setup() runs create, start, resume and visible, so the rows are inflated and their click
        // listeners attached before any test clicks them.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Removes and returns the oldest recorded launch that has not yet been read, or null when none
     * is queued. Calling it once per click keeps each check matched to its click.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensWhatItSays() {
        // Share goes out as plain-text ACTION_SEND with the https store link inside the text, not
        // as a market: URI.
        settings.shareLayout.performClick();
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Hey, Please Check Out Our Audio Editor: https://play.google.com/store/apps/details?id=com.music.editor.audioeditor",
                share.getStringExtra(Intent.EXTRA_TEXT));

        settings.rateLayout.performClick();
        // Without checkActivities, Robolectric records a launch even when nothing resolves it, so
        // the rate row's first choice, the market: URI, is what shows up here.
        assertEquals("market://details?id=com.music.editor.audioeditor", next().getDataString());
        settings.moreLayout.performClick();
        assertEquals(PlayStoreActivity.class.getName(), next().getComponent().getClassName());
        settings.feedbackLayout.performClick();
        assertEquals(FeedBackActivity.class.getName(), next().getComponent().getClassName());
        settings.privacyLayout.performClick();
        Intent privacy = next();
        assertEquals("https://docs.example/legal", privacy.getDataString());
        // Only the FLAG_ACTIVITY_NEW_TASK bit is tested, so any other flags on the privacy launch
        // are allowed.
        assertTrue((privacy.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        settings.backButton.performClick();
        // isFinishing turns true once finish() has been called, which is how the back button's
        // effect is observed.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rateAndUpdateFallBackToTheWebPageWithoutAStoreAppAndPrivacyNeedsTheNetwork() {
        // From here on, startActivity throws for an intent that no registered activity can handle,
        // so only the browser registered next can take a launch.
        shadowOf(app).checkActivities(true);
        Fixtures.handledBy(app, new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), "com.example.browser");
        settings.rateLayout.performClick();
        assertEquals(STORE_PAGE, next().getDataString());
        // Reports version 9 as available, so the update row opens the dialog instead of showing
        // the up-to-date toast.
        new SettingsUpdateListener(settings).onSuccess(new Update("9.0", 9), true);
        settings.updateLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's positive button uses the same market-then-web fallback as the rate row, and
        // it dismisses the dialog.
        dialog.findViewById(R.id.btnPositive).performClick();
        assertEquals(STORE_PAGE, next().getDataString());
        assertFalse(dialog.isShowing());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports that there is no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        settings.privacyLayout.performClick();
        assertEquals("Please Check Your Internet Connection And Try Again.", ShadowToast.getTextOfLatestToast());
        // null shows that the privacy row started nothing while offline.
        assertNull(next());
    }

    @Test
    public void updateRowSaysUpToDateOrOffersTheUpdateFound() {
        // Before onSuccess is called, clicking the row gives only the up-to-date toast.
        settings.updateLayout.performClick();
        assertEquals("Your App Is UpToDate.", ShadowToast.getTextOfLatestToast());

        new SettingsUpdateListener(settings).onSuccess(new Update("9.0", 9), true);
        // onSuccess updates the row before any click: its text changes and the star becomes
        // visible.
        assertEquals("App update is available.", settings.updateText.getText().toString());
        assertEquals(View.VISIBLE, settings.updateStar.getVisibility());
        settings.updateLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Update Available", ((TextView) dialog.findViewById(R.id.textTitle)).getText().toString());
        dialog.findViewById(R.id.btnPositive).performClick();
        // This test never calls checkActivities, so the market: URI is the launch that gets
        // recorded.
        assertEquals("market://details?id=com.music.editor.audioeditor", next().getDataString());
        assertFalse(dialog.isShowing());
    }
}

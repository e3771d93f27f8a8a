/*
 * These tests cover the feedback form, whose checks run in a fixed order on every send tap: an
 * email is present, the email is well formed, then each of the three ratings is given. Each
 * refusal shows a toast and stops there. Only when all checks pass does the form post, and the
 * test servers record the posted fields so the test can read them back.
 */
package com.music.editor.audioeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import testing.Fixtures;
import testing.WithServers;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest extends WithServers {
    /**
     * Toasts are reset first so that a null result means this tap showed none. Idling the main
     * looper lets any posted toast appear before it is read.
     */
    private static String toastAfterSend(FeedBackActivity activity) {
        ShadowToast.reset();
        activity.send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void acceptsAddressesWithSubdomainsDigitsHyphensAndCapitals() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.mail.setText("Jo.Smith@Mail-2.Example.co.uk");
        assertEquals("Please Give User Interface Ratings.", toastAfterSend(activity));
    }

    @Test
    public void refusesEachMissingOrBadFieldInTurnThenDeliversTheFeedback() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertEquals("Please Enter Your Email", toastAfterSend(activity));
        // An address with no dot after the @ is refused as invalid.
        activity.mail.setText("someone@mail");
        assertEquals("Enter Valid Email Address", toastAfterSend(activity));
        activity.mail.setText("someone@mail.com");
        assertEquals("Please Give User Interface Ratings.", toastAfterSend(activity));
        activity.uiRating.setRating(4);
        assertEquals("Please Give Experience Ratings.", toastAfterSend(activity));
        activity.experienceRating.setRating(3);
        assertEquals("Please Give Overall Ratings.", toastAfterSend(activity));
        activity.overallRating.setRating(5);
        activity.suggestion.setText("More fade options, please");
        // A null result means every check passed and the send went ahead.
        assertNull(toastAfterSend(activity));

        // The upload finishes asynchronously, so the success toast only appears some time after
        // the tap.
        Fixtures.waitFor(() -> "Successfully Send Your Feedback".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // Exactly one recorded post shows that the earlier refused taps sent nothing.
        assertEquals(1, servers.feedback.size());
        Map<String, String> sent = servers.feedback.get(0);
        assertEquals("someone@mail.com", sent.get("email"));
        assertEquals("More fade options, please", sent.get("summary"));
        assertEquals(activity.getPackageName(), sent.get("package_name"));
    }
}

/*
 * The more-apps screen is tested against the servers that WithServers supplies. Starting from an
 * empty catalogue, the screen must place the first four apps in the auto-scrolling pager and the
 * rest in the grid, leave out this app, and finish when back is tapped.
 */
package com.music.editor.audioeditor.More_App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.editor.audioeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.promo.AppCatalog;
import testing.Fixtures;
import testing.WithServers;

@RunWith(RobolectricTestRunner.class)
public class PlayStoreActivityTest extends WithServers {
    /**
     * AppCatalog.apps is static and outlives the activity, so it is emptied after the test to keep
     * a loaded catalogue from reaching later tests.
     */
    @After
    public void tearDown() {
        AppCatalog.apps = new ArrayList<>();
    }

    /**
     * Each direct child's app_title text is read in order. For the RecyclerView, only the item
     * views it has currently laid out are children.
     */
    private static List<String> titles(ViewGroup group) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            titles.add(((TextView) group.getChildAt(i).findViewById(R.id.app_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void showsTheCatalogueFirstFourInThePagerAndTheRestInTheGridWithoutThisApp() throws Exception {
        // An empty catalogue means the lists can only come from what the screen itself loads.
        AppCatalog.apps = new ArrayList<>();
        PlayStoreActivity activity = Robolectric.buildActivity(PlayStoreActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // The grid gets its adapter only once loading finishes, so the test waits for that before
        // reading either list.
        Fixtures.waitFor(() -> grid.getAdapter() != null, 20000);

        AutoScrollViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(Arrays.asList("Pocket Notes", "Sky Weather", "Photo Collage", "QR Scanner"), titles(pager));
        assertEquals(Arrays.asList("Voice Recorder", "Ringtone Maker", "Flashlight", "Unit Converter", "Step Counter"),
                titles(grid));

        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

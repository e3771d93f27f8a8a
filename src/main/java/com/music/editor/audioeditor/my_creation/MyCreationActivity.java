/*
 * Hosts thirteen creation-list fragments without a FragmentManager. It calls each fragment's
 * onAttach, onCreate and onCreateView itself, adds the resulting view to the container, and
 * forwards onResume by hand. The tabs built in onCreate call showTab, which creates a list on
 * first use and then shows only that list's view and marks only its tab selected. The resumed flag
 * is set in onResume and cleared in onPause, and it decides whether a list created later gets
 * onResume straight away.
 */
package com.music.editor.audioeditor.my_creation;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.music.editor.audioeditor.R;

import app.audio.fragments.AudioCompressFragment;
import app.audio.fragments.AudioMixFragment;
import app.audio.fragments.AudioRemoverFragment;
import app.audio.fragments.AudioReverseFragment;
import app.audio.fragments.BririVoFragment;
import app.audio.fragments.ConvertFragment;
import app.audio.fragments.MergeFragment;
import app.audio.fragments.RemoveSectionCreationFragment;
import app.audio.fragments.SplitFragment;
import app.audio.fragments.TagEditorFragment;
import app.audio.fragments.TrimCreationFragment;
import app.audio.fragments.VideoMp3CreationFragment;
import app.audio.fragments.VolumeBoosterCreationFragment;
import app.callbacks.ClickActionHandler;

import androidx.appcompat.app.AppCompatActivity;

/**
 * My Creations: one tab per feature's creation list, one list shown at a time. The "split" extra
 * (6 after a split) selects the tab to open on. Each list is created when its tab is first shown
 * and is resumed with this screen.
 */
public class MyCreationActivity extends AppCompatActivity {
    /**
     * A title's index is the newList case that builds its list; index 12 falls to the default
     * case.
     */
    public static final String[] TAB_TITLES = {"Trim", "Merge", "Video to MP3", "Convert", "Volume", "Motion",
            "Split", "Mute", "Tag Editor", "Mix", "Remove Section", "Reverse", "Compress"};

    /** The share Uri of the row last shared (written by ItemActionListener). */
    public Uri mediaUri;
    public ImageView backButton;
    public LinearLayout tabRow;
    public FrameLayout container;
    /**
     * All three arrays are indexed by tab position, and lists and listViews stay null until
     * showTab first builds that tab.
     */
    public final TextView[] tabs = new TextView[TAB_TITLES.length];
    public final Fragment[] lists = new Fragment[TAB_TITLES.length];
    public final View[] listViews = new View[TAB_TITLES.length];
    /**
     * Stays -1 until onCreate shows the first tab.
     */
    public int currentTab = -1;
    /**
     * True between onResume and onPause, so a tab first opened while the screen is in front gets
     * onResume at once.
     */
    public boolean resumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        backButton = findViewById(R.id.creation_back);
        tabRow = findViewById(R.id.creation_tabs);
        container = findViewById(R.id.creation_container);
        backButton.setOnClickListener(new ClickActionHandler(this));

        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < TAB_TITLES.length; i++) {
            TextView tab = (TextView) inflater.inflate(R.layout.creation_tab, tabRow, false);
            tab.setText(TAB_TITLES[i]);
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            tabRow.addView(tab);
            tabs[i] = tab;
        }
        // A missing extra opens tab 0. An index outside 0 to 12 would throw on the array access in
        // showTab.
        showTab(getIntent().getIntExtra("split", 0));
    }

    /** Shows the list at index, creating it (attach, create, create view) the first time. */
    public void showTab(int index) {
        // The null check means each tab is created once, and later calls only switch visibility.
        if (lists[index] == null) {
            Fragment list = newList(index);
            list.onAttach(this);
            // Passing null saved state means each list starts fresh, even when the activity is
            // recreated.
            list.onCreate(null);
            listViews[index] = list.onCreateView(getLayoutInflater(), container, null);
            container.addView(listViews[index]);
            lists[index] = list;
            // During onCreate this flag is still false, and the onResume below reaches the list
            // instead, so a list gets one onResume per resume.
            if (resumed) {
                list.onResume();
            }
        }
        // For example, index 6 selects only tabs[6] and hides every built view except
        // listViews[6]. Views never built are skipped.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            tabs[i].setSelected(i == index);
            if (listViews[i] != null) {
                listViews[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
            }
        }
        currentTab = index;
    }

    public static Fragment newList(int index) {
        switch (index) {
            case 0:
                return new TrimCreationFragment();
            case 1:
                return new MergeFragment();
            case 2:
                return new VideoMp3CreationFragment();
            case 3:
                return new ConvertFragment();
            case 4:
                return new VolumeBoosterCreationFragment();
            case 5:
                return new BririVoFragment();
            case 6:
                return new SplitFragment();
            case 7:
                return new AudioRemoverFragment();
            case 8:
                return new TagEditorFragment();
            case 9:
                return new AudioMixFragment();
            case 10:
                return new RemoveSectionCreationFragment();
            case 11:
                return new AudioReverseFragment();
            default:
                return new AudioCompressFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The shown list first: after a delete on the share screen it is the one that reloads.
        lists[currentTab].onResume();
        for (int i = 0; i < lists.length; i++) {
            if (lists[i] != null && i != currentTab) {
                lists[i].onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that a tab opened while the screen is paused waits for the next onResume.
        resumed = false;
    }
}

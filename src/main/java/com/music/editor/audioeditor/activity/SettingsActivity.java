/*
 * Settings screen that checks for an app update when it is created and connects each settings row
 * to a click listener. Each listener receives this activity and an index. Each of the three
 * listener classes is used with several indices: the navigation listener with 0, 1 and 2, and the
 * action and click listeners with 0 and 1. Back is passed to the back-press dispatcher, and each
 * press is counted in the shared AppConfig.backPressCount.
 */
package com.music.editor.audioeditor.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.music.editor.audioeditor.R;

import db.AppConfig;

import app.callbacks.SettingsActionClickListener;
import app.callbacks.SettingsClickListener;
import app.callbacks.SettingsNavigationClickListener;
import app.callbacks.SettingsUpdateListener;


public class SettingsActivity extends AppCompatActivity {
    public static final int defaultValue = 0;


    public LinearLayout rateLayout;
    public LinearLayout moreLayout;
    public LinearLayout updateLayout;
    public LinearLayout feedbackLayout;
    public LinearLayout shareLayout;
    public LinearLayout privacyLayout;

    public ImageView updateStar;
    public ImageView backButton;
    public TextView updateText;

    public boolean updateAvailable= false;

    @Override
    public void onBackPressed() {
        // The counter is incremented after the dispatcher has handled back, so every press is
        // counted, including the one that closes the screen.
        getOnBackPressedDispatcher().onBackPressed();
        AppConfig.backPressCount++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // The update check starts before the views are looked up, and its result arrives later
        // through SettingsUpdateListener.
        AppUpdaterUtils checker = new AppUpdaterUtils(this);
        checker.withListener(new SettingsUpdateListener(this));
        checker.start();

        rateLayout = findViewById(R.id.rate_settings);
        updateStar = findViewById(R.id.update_star);
        backButton = findViewById(R.id.back_settings);
        updateText =findViewById(R.id.update_text);
        moreLayout = findViewById(R.id.more_settings);
        updateLayout = findViewById(R.id.update_settings);
        feedbackLayout = findViewById(R.id.feedback_settings);

        privacyLayout = findViewById(R.id.privacypolicy_settings);
        shareLayout = findViewById(R.id.share_settings);

        // The same listener class serves several rows. The index passed with the activity is what
        // tells the rows apart, so each row must keep its index.
        backButton.setOnClickListener(new SettingsNavigationClickListener(SettingsActivity.this, 0));

        shareLayout.setOnClickListener(new SettingsActionClickListener(SettingsActivity.this, 0));


        rateLayout.setOnClickListener(new SettingsClickListener(SettingsActivity.this, 0));

        moreLayout.setOnClickListener(new SettingsNavigationClickListener(SettingsActivity.this, 1));

        updateLayout.setOnClickListener(new SettingsActionClickListener(SettingsActivity.this, 1));

        feedbackLayout.setOnClickListener(new SettingsClickListener(SettingsActivity.this, 1));

        privacyLayout.setOnClickListener(new SettingsNavigationClickListener(SettingsActivity.this, 2));

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

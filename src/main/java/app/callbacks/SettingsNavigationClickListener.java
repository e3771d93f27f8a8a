/*
 * Handles three settings actions, chosen by mode. Mode 0 goes back, and mode 1 adds one to
 * AppConfig.clickCount and opens PlayStoreActivity. Any other value opens a web page in a viewer
 * app when AppConfig reports a network, and shows a toast when it does not.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.music.editor.audioeditor.More_App.PlayStoreActivity;
import com.music.editor.audioeditor.activity.SettingsActivity;

import db.AppConfig;

public final class SettingsNavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity settingsActivity;

    @Override
    public final void onClick(View v) {
        if (mode != 0) {
            if (mode != 1) {
                // Any exception from the network check or the launch, such as no app taking the
                // link, ends the click with nothing shown.
                try {
                    if (AppConfig.isNetworkAvailable(settingsActivity)) {
                        Uri uri = Uri.parse("https://docs.example/legal");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // NEW_TASK starts the viewer in a task of its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        settingsActivity.startActivity(intent);
                    } else {
                        Toast.makeText(settingsActivity, "Please Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            } else {
                // This is the same counter that the edit ad callbacks set back to 0 after an ad is
                // closed.
                AppConfig.clickCount += 1;
                Intent intent = new Intent(settingsActivity, PlayStoreActivity.class);
                settingsActivity.startActivity(intent);
            }
        } else {
            settingsActivity.onBackPressed();
        }
    }

    public SettingsNavigationClickListener(SettingsActivity settingsActivity, int mode) {
        this.mode = mode;
        this.settingsActivity = settingsActivity;
    }
}

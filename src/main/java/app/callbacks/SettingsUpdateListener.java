package app.callbacks;

import android.view.View;

import com.music.editor.audioeditor.activity.SettingsActivity;

import v4.UpdateChecker;
import w4.UpdateResult;
import y4.UpdateInfo;

/**
 * Shows the update notice on the settings screen when a check reports an update.
 */
public class SettingsUpdateListener implements UpdateChecker.UpdateCheckCallback {
    public final SettingsActivity activity;

    /**
     * Constructor
     *
     * @param activity settings screen that shows the update notice
     */
    public SettingsUpdateListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Called with the result of an update check
     *
     * @param updateInfo APP's information related to new update
     * @param isShowing  true when an update is available
     */
    @Override
    public void onUpdateChecked(UpdateInfo updateInfo, Boolean isShowing) {
        // updateInfo must not be null here. isShowing is unboxed below, so a null Boolean throws.
        String updated = String.valueOf(updateInfo.latestVersion);
        String showing = Boolean.toString(isShowing);
        if (isShowing) {
            // The notice is only set when an update exists. A false result leaves the screen as it
            // was.
            activity.dismissed = true;
            activity.updateText.setText("App update is available.");
            activity.updateStar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when the update check reports an error
     *
     * @param updateResult Result of update checking
     */
    @Override
    public void onUpdateError(UpdateResult updateResult) {

    }
}

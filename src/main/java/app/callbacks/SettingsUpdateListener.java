package app.callbacks;

import android.view.View;

import com.music.editor.audioeditor.activity.SettingsActivity;

import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

/**
 * Shows the update notice on the settings screen when a check reports an update.
 */
public class SettingsUpdateListener implements AppUpdaterUtils.UpdateListener {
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
     * @param update    APP's information related to new update
     * @param isNewVersionAvailable true when an update is available
     */
    @Override
    public void onSuccess(Update update, Boolean isNewVersionAvailable) {
        // update must not be null here. isNewVersionAvailable is unboxed below, so a null
        // Boolean throws.
        String.valueOf(update.getLatestVersion());
        Boolean.toString(isNewVersionAvailable);
        if (isNewVersionAvailable) {
            // The notice is only set when an update exists. A false result leaves the screen as it
            // was.
            activity.updateAvailable = true;
            activity.updateText.setText("App update is available.");
            activity.updateStar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when the update check reports an error
     *
     * @param error the error of the update check
     */
    @Override
    public void onFailed(AppUpdaterError error) {

    }
}

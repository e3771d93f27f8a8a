/*
 * Receives the result of an update check for MainActivity3. When the check reports a newer
 * version, it shows a cancelable full-screen dialog, and its positive button opens this app's
 * store page.
 */
package app.callbacks;

import android.app.Dialog;
import android.widget.TextView;

import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.activity.MainActivity3;

public class UpdateDialogListener implements AppUpdaterUtils.UpdateListener {

    public final MainActivity3 mainActivity;

    @Override
    public void onSuccess(Update update, Boolean isNewVersionAvailable) {
        String.valueOf(update.getLatestVersion());
        // Nothing is shown when the installed version is current.
        if (isNewVersionAvailable) {
            Dialog dialog = new Dialog(mainActivity, R.style.full_screen_dialog);
            dialog.setContentView(R.layout.updatedialog);
            dialog.setCancelable(true);
            TextView titleText = dialog.findViewById(R.id.textTitle);
            titleText.setText("Update Available");
            TextView descText = dialog.findViewById(R.id.textDesc);
            descText.setText("A new version available of this app.\nPlease update the app now\nand enjoy all new features.");
            // RateAppClickListener opens the store listing, falling back to the web page, then
            // cancels this dialog.
            dialog.findViewById(R.id.btnPositive).setOnClickListener(new RateAppClickListener(mainActivity, dialog));
            dialog.show();
        }
    }

    public UpdateDialogListener(MainActivity3 mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * A failed check is ignored, so the user sees nothing.
     */
    @Override
    public void onFailed(AppUpdaterError e) {
    }
}

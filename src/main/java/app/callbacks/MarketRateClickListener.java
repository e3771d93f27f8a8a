package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.music.editor.audioeditor.activity.SettingsActivity;

/**
 * Sends the user to the store listing of this app, then closes the rate dialog.
 */
public class MarketRateClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final Dialog dialog;

    public MarketRateClickListener(SettingsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        dialog.cancel();
    }
}

package app.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.music.editor.audioeditor.activity.SettingsActivity;

/**
 * Sends the user to the store listing of this app (its web page when no store app takes the
 * link), then closes the rate dialog.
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
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
        dialog.cancel();
    }
}

package app.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.music.editor.audioeditor.activity.MainActivity3;

public class RateAppClickListener implements View.OnClickListener {

    public final MainActivity3 mainActivity;
    public final Dialog dialog;

    public RateAppClickListener(MainActivity3 mainActivity, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Uses the market scheme with this app's package name. Without a store app to handle it,
        // the store page opens on the web instead.
        try {
            mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + mainActivity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
        }
        this.dialog.cancel();
    }
}

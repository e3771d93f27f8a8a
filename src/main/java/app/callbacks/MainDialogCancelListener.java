/*
 * Ignores dialog cancellation: onCancel does nothing, and the constructor drops the activity it
 * receives.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.music.editor.audioeditor.activity.MainActivity3;

public class MainDialogCancelListener implements DialogInterface.OnCancelListener {

    public MainDialogCancelListener(MainActivity3 mainActivity3) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}

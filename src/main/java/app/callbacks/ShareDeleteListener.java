package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.music.editor.audioeditor.activity.ShareActivity;

import java.io.File;

import db.AppConfig;

/**
 * Deletes the file at activity.filePath. Only when deletion succeeds are fileDeleted set, the
 * dialog closed and the activity finished; if it fails, the dialog stays open.
 */
public final class ShareDeleteListener implements View.OnClickListener {

    public final ShareActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        File file = new File(activity.filePath);
        if (AppConfig.deleteFile(activity, file)) {
            ShareActivity.fileDeleted = true;
            dialog.dismiss();
            activity.finish();
        }
    }

    public ShareDeleteListener(ShareActivity shareActivity, Dialog dialog) {
        this.activity = shareActivity;
        this.dialog = dialog;
    }
}

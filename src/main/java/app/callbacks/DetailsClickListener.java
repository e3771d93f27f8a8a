/*
 * Handles two ShareActivity buttons, chosen by mode. Mode 0 shows a details dialog for the file at
 * shareActivity.filePath, and any other mode acts as back. The details path reads the file's size,
 * name and modification time, stores them on ShareActivity fields, and then fills the
 * detail_dialog layout from those fields.
 */
package app.callbacks;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.activity.ShareActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final ShareActivity shareActivity;

    @Override
    public final void onClick(View v) {
        if (mode != 0) {
            shareActivity.onBackPressed();
        } else {
            File file = new File(shareActivity.filePath);
            int oneMegabyte = 1048576;
            int oneKilobyte = 1024;

            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            // File.length returns 0 for a missing file, which shows as "0 B".
            long length = file.length();
            // Both limits are strict "greater than" tests, so exactly 1048576 bytes shows as "1024
            // KB". 1500000 bytes gives 1500000 / 1048576 = 1.43 MB. The "#.##" pattern drops
            // trailing zeros, so 2048 bytes shows as "2 KB".
            if (length > oneMegabyte) {
                StringBuilder sb = new StringBuilder();
                sb.append(decimalFormat.format((double) length / oneMegabyte));
                sb.append(" MB");
                shareActivity.sizeText = sb.toString();
            } else if (length > oneKilobyte) {
                StringBuilder sb = new StringBuilder();
                sb.append(decimalFormat.format((double) length / oneKilobyte));
                sb.append(" KB");
                shareActivity.sizeText = sb.toString();
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(decimalFormat.format(length));
                sb.append(" B");
                shareActivity.sizeText = sb.toString();
            }
            shareActivity.fileName = file.getName();
            // lastModified also returns 0 for a missing file, so the dialog then shows the epoch
            // time.
            shareActivity.lastModifiedMillis = file.lastModified();
            shareActivity.lastModifiedDate = new Date(shareActivity.lastModifiedMillis);
            // hh is a 12-hour clock, so the AM/PM marker tells morning and evening apart.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE dd/MM/yyyy  hh:mm:ss a");
            final Dialog dialog = new Dialog(shareActivity, R.style.Theme_Dialog);
            // This must be called before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.detail_dialog);
            // A transparent window background lets only the layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView nameText = dialog.findViewById(R.id.name_tv);
            TextView sizeText = dialog.findViewById(R.id.size_tv);
            TextView lastModifiedText = dialog.findViewById(R.id.lastmodified_tv);
            TextView pathText = dialog.findViewById(R.id.path_tv);
            StringBuilder pathBuilder = new StringBuilder();
            // Every occurrence of "storage/emulated/0" is replaced, so
            // /storage/emulated/0/Music/a.mp3 shows as /InternalStorage/Music/a.mp3 with its
            // leading slash kept. Paths without that text show unchanged.
            String path = pathBuilder.append(shareActivity.filePath.replace("storage/emulated/0", "InternalStorage")).toString();
            nameText.setText(shareActivity.fileName);
            sizeText.setText(shareActivity.sizeText);
            // The date is formatted in the device's default locale and time zone, because
            // SimpleDateFormat was built without either.
            lastModifiedText.setText(simpleDateFormat.format(shareActivity.lastModifiedDate));
            pathText.setText(path);
            dialog.show();
        }
    }

    public DetailsClickListener(ShareActivity shareActivity, int mode) {
        this.mode = mode;
        this.shareActivity = shareActivity;
    }
}

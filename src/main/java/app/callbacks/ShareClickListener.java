/*
 * Handles two ShareActivity share buttons, chosen by mode. Mode 0 sends the file at
 * shareActivity.filePath to one fixed app through a FileProvider content URI. Any other mode asks
 * the media scanner to index that file and hands the result to a ScanCompletedListener tagged
 * "Share".
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.music.editor.audioeditor.activity.ShareActivity;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
    public final int mode;
    public final ShareActivity shareActivity;

    @Override
    public final void onClick(View v) {
        if (mode != 0) {
            // Passing null for the MIME types lets the scanner infer the type from the file
            // extension.
            MediaScannerConnection.scanFile(
                    shareActivity, new String[]{shareActivity.filePath}, null,
                            new ScanCompletedListener(shareActivity, "Share"));
        } else {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            shareIntent.setType("audio/*");

            // The authority must match a provider declared in the manifest, and the file must lie
            // under that provider's configured paths, or getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(shareActivity, shareActivity.getPackageName() + ".provider",
                    new File(shareActivity.filePath));
            final String packageName = "com.whatsapp";
            // setPackage limits the send to that one app, so no chooser is shown.
            shareIntent.setPackage(packageName);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the receiving app open the content URI without having storage
            // permission itself.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Without WhatsApp installed, startActivity throws and only the toast appears. (A
            // resolveActivity check would not see WhatsApp on Android 11 and later, where other
            // apps are hidden from this one unless the manifest queries them.)
            try {
                shareActivity.startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(shareActivity, "Install Whatsapp!", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    public ShareClickListener(ShareActivity shareActivity, int mode) {
        this.mode = mode;
        this.shareActivity = shareActivity;
    }
}

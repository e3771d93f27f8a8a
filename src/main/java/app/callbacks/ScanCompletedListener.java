package app.callbacks;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.music.editor.audioeditor.activity.ShareActivity;

/**
 * The share screen's "more" button scans the file first; once the scan gives its media Uri, the
 * file is offered to any app through a chooser titled with the given text.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ShareActivity activity;
    public final String title;

    public ScanCompletedListener(ShareActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("audio/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(shareIntent, title));
    }
}

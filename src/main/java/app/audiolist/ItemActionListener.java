/*
 * One click-handler class serves three row actions, chosen by kind and applied to target.
 * Depending on the constructor, target is a CreationListAdapter or a SongListActivity. The reverse
 * action builds an FFmpeg command from the selected song and the name typed in the activity. It
 * swaps the name dialog for a progress dialog and runs the command asynchronously with statistics
 * and result callbacks. The adapter actions either start ShareActivity with the file path or send
 * the file to other apps through a FileProvider URI.
 */
package app.audiolist;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.music.editor.audioeditor.activity.ShareActivity;
import com.music.editor.audioeditor.music_gallery.SongListActivity;
import com.music.editor.audioeditor.my_creation.MyCreationActivity;

import java.io.File;

import app.gallery.SongListStatisticsCallback;
import app.handler.ResultCallback;

// kind 0 shares a creation, kind 1 opens the share screen, any other kind reverses the selected song
public final class ItemActionListener implements View.OnClickListener{
    public final int kind;
    /**
     * onClick casts this according to kind, so kind and the type of target must match.
     */
    public final Object target;
    public final int position;


    /**
     * kind must be 0 or 1 here. Any other value reaches the default branch, which casts the
     * adapter to SongListActivity and throws ClassCastException.
     */
    public ItemActionListener(CreationListAdapter creationListAdapter, int position, int kind) {
        this.kind = kind;
        this.target = creationListAdapter;
        this.position = position;
    }

    public ItemActionListener(SongListActivity songListActivity, int position) {
        // Always 2, which no case label matches, so a listener built this way always takes the
        // default branch.
        this.kind = 2;
        this.target = songListActivity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                SongListActivity activity = (SongListActivity) target;
                // The text typed in reverseNameEdit becomes the output file name. If it is empty, only
                // a toast is shown and nothing runs.
                if (!activity.reverseNameEdit.getText().toString().equals("")) {
                    activity.durationMs = SongListActivity.songs.get(position).getAudio_duration();
                    File inputFile = new File(String.valueOf(SongListActivity.songs.get(position).getAudioUri()));
                    File outputDir = new File("/storage/emulated/0/Download/MusicEditor/AudioReverse");
                    if (!outputDir.exists()) {
                        outputDir.mkdirs();
                    }
                    // File treats the leading "/" as part of a child of outputDir, so the name
                    // "song" gives song.mp3 inside AudioReverse.
                    activity.outputPath = String.valueOf(new File(outputDir, "/" + activity.reverseNameEdit.getText().toString() + ".mp3"));
                    // -y overwrites an existing output, areverse reverses the audio, -b:a sets 320
                    // kbit/s, and -vn drops any video stream such as embedded cover art.
                    String[] command = {"-y", "-i", String.valueOf(inputFile), "-af", "areverse", "-b:a", "320k", "-vn", activity.outputPath};
                    Dialog dialog = activity.dialog;
                    // The progress dialog appears only if the name dialog was showing; otherwise
                    // FFmpeg still runs, with no progress dialog.
                    if (dialog != null && dialog.isShowing()) {
                        activity.dialog.dismiss();
                        activity.processDialog.setCancelable(false);
                        activity.processDialog.show();
                    }
                    // The statistics callback is set globally on mobile-ffmpeg's Config, so it is
                    // registered before the run starts.
                    Config.enableStatisticsCallback(new SongListStatisticsCallback(activity));
                    FFmpeg.executeAsync(command, new ResultCallback(activity));
                    return;
                }
                Toast.makeText(activity, "Filename can not be empty.", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                CreationListAdapter adapter = (CreationListAdapter) target;
                MimeTypeMap.getFileExtensionFromUrl(String.valueOf(Uri.fromFile(new File(String.valueOf(adapter.songs.get(position).getAudioUri())))));
                Intent intent = new Intent(adapter.context, ShareActivity.class);
                intent.putExtra("path", String.valueOf(adapter.songs.get(position).getAudioUri()));
                adapter.context.startActivity(intent);
                return;
            }
            // Case 0 has no body and falls out of the switch into the share code below; the other
            // branches return before reaching it.
            case 0: 
        }
        CreationListAdapter creationAdapter = (CreationListAdapter) target;
        File file = new File(String.valueOf(creationAdapter.songs.get(position).getAudioUri()));
        // The adapter's context must be a MyCreationActivity, or this cast throws.
        MyCreationActivity creationActivity = (MyCreationActivity) creationAdapter.context;
        // The authority, packageName plus ".provider", must match a FileProvider declared in the
        // manifest, and the file must lie within that provider's configured paths, or
        // getUriForFile throws IllegalArgumentException.
        creationActivity.mediaUri = FileProvider.getUriForFile(creationActivity, creationActivity.getPackageName() + ".provider", new File(String.valueOf(file)));
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("audio/*");
        shareIntent.putExtra("android.intent.extra.STREAM", creationActivity.mediaUri);
        creationActivity.startActivity(shareIntent);
    }
}

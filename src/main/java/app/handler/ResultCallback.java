package app.handler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.music.editor.audioeditor.activity.ShareActivity;
import com.music.editor.audioeditor.music_gallery.SongListActivity;

import java.io.File;

import app.action.ShareIntents;
import app.altresult.AlternateResultValue;
import app.subscription.AlternateResultSubscriber;
import db.AppConfig;
import providers.Deferred;
import providers.Provider;

// Ends the reverse job of SongListActivity; built for an AlternateResultSubscriber, it stores the
// alternate result once its provider is available.
public final class ResultCallback implements ExecuteCallback, Deferred.Listener<AlternateResultValue> {
    public final SongListActivity activity;
    public final AlternateResultSubscriber subscriber;

    public ResultCallback(SongListActivity activity) {
        this.activity = activity;
        this.subscriber = null;
    }

    public ResultCallback(AlternateResultSubscriber subscriber) {
        this.activity = null;
        this.subscriber = subscriber;
    }

    @Override
    public void onAvailable(Provider<AlternateResultValue> provider) {
        subscriber.latestValue.set(provider.get());
    }

    @Override
    public void apply(long executionId, int returnCode) {
        finish(activity, activity.processDialog, activity.outputPath, returnCode);
    }

    /**
     * Ends an ffmpeg job the way the editors do: 0 dismisses the dialog, has the media scanner
     * index the output and opens ShareActivity on it ("path"); 255 (cancel) only dismisses; any
     * other code shows the error, deletes the partial output and dismisses.
     */
    public static void finish(Activity activity, Dialog dialog, String outputPath, int returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            Intent intent = ShareIntents.dismissAndCreateIntent(dialog, "android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(outputPath)));
            activity.sendBroadcast(intent);
            openShare(activity, outputPath);
            return;
        }
        if (returnCode != Config.RETURN_CODE_CANCEL) {
            Toast.makeText(activity, String.format("Command execution error=%d.", returnCode), Toast.LENGTH_SHORT).show();
            File file = new File(outputPath);
            if (file.exists()) {
                file.delete();
            }
        }
        dialog.dismiss();
    }

    // Opens the share screen on the output file
    public static void openShare(Activity activity, String outputPath) {
        Intent shareIntent = new Intent(activity, ShareActivity.class);
        shareIntent.putExtra("path", outputPath);
        activity.startActivity(shareIntent);
    }

    /**
     * After an interstitial closed or failed to show: drops it, loads the next one and opens the
     * share screen on the output file.
     */
    public static void afterAd(Activity activity, String outputPath) {
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(activity);
        AppConfig.adShowing = false;
        openShare(activity, outputPath);
    }
}

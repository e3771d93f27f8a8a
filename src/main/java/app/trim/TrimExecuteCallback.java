/*
 * Handles the end of the FFmpeg trim run. On success it dismisses the progress dialog and asks the
 * media scanner to index the output file. It then counts the trim in the static AppConfig counter
 * and opens ShareActivity with the output path, sometimes only after an interstitial ad. On cancel
 * it only dismisses the dialog. On any other return code it shows the code, deletes the output
 * file and dismisses the dialog.
 */
package app.trim;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.activity.ShareActivity;
import com.music.editor.audioeditor.trim.SongTrimActivity;

import java.io.File;

import app.handler.ResultCallback;
import db.AppConfig;

public class TrimExecuteCallback implements ExecuteCallback {
    public final SongTrimActivity activity;

    public TrimExecuteCallback(SongTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            this.activity.processDialog.dismiss();
            // Let the media scanner pick up the new file
            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            scanIntent.setData(Uri.fromFile(new File(activity.outputPath)));
            activity.sendBroadcast(scanIntent);
            // Each successful trim adds one. An ad is tried only once the count exceeds
            // adClickLimit: with a limit of 2, the third success tries it (3 > 2).
            AppConfig.clickCount++;
            if (AppConfig.isNetworkAvailable(activity)) {
                if (AppConfig.clickCount > AppConfig.adClickLimit) {
                    // Only show the ad while the activity is at least started; else the share screen opens at once
                    if (AppConfig.interstitialAd != null && activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        // Marked before show() so other code sees an ad is on screen.
                        AppConfig.adShowing = true;
                        AppConfig.interstitialAd.show(activity);
                        AppConfig.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Resetting the count makes the next ad wait for another
                                // adClickLimit + 1 successes. The used ad is dropped and a new one
                                // loaded before the share screen opens.
                                AppConfig.clickCount = 0;
                                AppConfig.interstitialAd = null;
                                AppConfig.loadInterstitialAd(activity);
                                AppConfig.adShowing = false;
                                Intent shareIntent = new Intent(activity, ShareActivity.class);
                                shareIntent.putExtra("path", activity.outputPath);
                                activity.startActivity(shareIntent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // The count is not reset here, so the next successful trim tries
                                // an ad again.
                                AppConfig.interstitialAd = null;
                                AppConfig.loadInterstitialAd(activity);
                                AppConfig.adShowing = false;
                                Intent shareIntent = new Intent(activity, ShareActivity.class);
                                shareIntent.putExtra("path", activity.outputPath);
                                activity.startActivity(shareIntent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    } else {
                        // A new ad is loaded and the share screen opens at once. The count stays
                        // above the limit, so the next success tries again.
                        AppConfig.loadInterstitialAd(activity);
                        AppConfig.adShowing = false;
                        Intent shareIntent = new Intent(activity, ShareActivity.class);
                        shareIntent.putExtra("path", activity.outputPath);
                        activity.startActivity(shareIntent);
                    }
                } else {
                    // Below the limit, the share screen opens straight away.
                    Intent shareIntent = new Intent(activity, ShareActivity.class);
                    shareIntent.putExtra("path", activity.outputPath);
                    activity.startActivity(shareIntent);
                }
            } else {
                // Without a network, no ad is tried and ResultCallback.openShare opens the share
                // step instead.
                ResultCallback.openShare(activity, activity.outputPath);
            }
        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            this.activity.processDialog.dismiss();
        } else {
            // The message shows the raw FFmpeg return code.
            Toast.makeText(activity, String.format("Command execution error=%d.", returnCode), Toast.LENGTH_SHORT).show();
            // Any partly written output is removed, so a failed trim leaves no file in the output
            // folder.
            File file = new File(this.activity.outputPath);
            if (file.exists()) {
                file.delete();
            }
            this.activity.processDialog.dismiss();
        }
    }
}

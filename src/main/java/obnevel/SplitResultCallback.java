/*
 * Handles the end of the second FFmpeg run. On success it closes the progress dialog, has the
 * media scanner index both output files, and counts the split toward an interstitial ad. Every
 * success path ends by opening MyCreationActivity with the same "split" extra, either at once or
 * after the ad closes or fails. On an error it deletes both outputs. A cancel only closes the
 * dialog.
 */
package obnevel;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.my_creation.MyCreationActivity;
import com.music.editor.audioeditor.split.ObneVelActivity;

import db.AppConfig;

import java.io.File;

public class SplitResultCallback implements ExecuteCallback {

    public final ObneVelActivity activity;

    public SplitResultCallback(ObneVelActivity activity) {
        this.activity=activity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        // The dialog is dismissed first so it never stays over the ad or the next screen.
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            activity.processDialog.dismiss();
            // Let the media scanner pick up both output files
            Intent scanSplitIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            scanSplitIntent.setData(Uri.fromFile(new File(activity.splitOutputPath)));
            activity.sendBroadcast(scanSplitIntent);
            Intent scanSegmentIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            scanSegmentIntent.setData(Uri.fromFile(new File(activity.segmentOutputPath)));
            activity.sendBroadcast(scanSegmentIntent);

            // Each successful split counts toward the interstitial. An ad is considered only with
            // a network and once the count exceeds adClickLimit.
            AppConfig.clickCount++;
            if (AppConfig.isNetworkAvailable(activity)) {
                // Example: with adClickLimit 3, the fourth counted success makes clickCount 4,
                // which exceeds the limit and reaches the ad branch.
                if (AppConfig.clickCount > AppConfig.adClickLimit) {
                    // The ad is shown only while the activity is at least STARTED; else the user
                    // moves on at once.
                    if (AppConfig.interstitialAd != null && activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        // The flag is raised before show and lowered in both callback paths below,
                        // so it marks the time an ad is on screen.
                        AppConfig.adShowing = true;
                        AppConfig.interstitialAd.show(activity);
                        AppConfig.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Only a dismissed ad resets the counter. After a failed show the
                                // count stays above the limit, so the next success tries again.
                                AppConfig.clickCount = 0;
                                // Clearing the used ad and loading a new one keeps interstitialAd
                                // from being shown twice.
                                AppConfig.interstitialAd = null;
                                AppConfig.loadInterstitialAd(activity);
                                AppConfig.adShowing = false;
                                Intent intent = new Intent(activity, MyCreationActivity.class);
                                intent.putExtra("split", 6);
                                activity.startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                AppConfig.interstitialAd = null;
                                AppConfig.loadInterstitialAd(activity);
                                AppConfig.adShowing = false;
                                Intent intent = new Intent(activity, MyCreationActivity.class);
                                intent.putExtra("split", 6);
                                activity.startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }
                    else {
                        // With no ad shown, one is requested for later and the user moves on at
                        // once.
                        AppConfig.loadInterstitialAd(activity);
                        // The counter is not reset here, so the next success over the limit checks
                        // for a loaded ad again.
                        AppConfig.adShowing = false;
                        Intent intent = new Intent(activity, MyCreationActivity.class);
                        intent.putExtra("split", 6);
                        activity.startActivity(intent);
                    }
                }
                else {
                    // Under the limit no ad is loaded or shown.
                    Intent intent = new Intent(activity, MyCreationActivity.class);
                    intent.putExtra("split", 6);
                    activity.startActivity(intent);
                }
            } else {
                // Without a network no ad is tried and the user moves on at once.
                activity.startActivity(new Intent(activity, MyCreationActivity.class).putExtra("split", 6));
            }
        } else {
            // On a cancel the toast and deletion are skipped, so any partial outputs stay on disk.
            if (returnCode != Config.RETURN_CODE_CANCEL) {
                Toast.makeText(activity, String.format("Command execution error=%d.", returnCode), Toast.LENGTH_SHORT).show();

                File splitFile = new File(activity.splitOutputPath);
                File segmentFile = new File(activity.segmentOutputPath);

                // Both deletes run if either file exists; deleting a file that is missing does
                // nothing.
                if(splitFile.exists() || segmentFile.exists()){
                    splitFile.delete();
                    segmentFile.delete();
                }
            }

            // Reached after both errors and cancels, so the dialog never stays open after a failed
            // second run.
            activity.processDialog.dismiss();
        }
    }
}

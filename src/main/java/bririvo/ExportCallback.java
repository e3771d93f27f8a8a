/*
 * Handles the result of an asynchronous FFmpeg export run by the return code it gets. On success
 * it dismisses the activity's progress dialog, asks the media scanner to index the output file and
 * counts the export in AppConfig.clickCount. When the network is available and the count is past
 * AppConfig.adClickLimit, it tries to show the shared interstitial ad before it opens
 * ShareActivity with the output path. Otherwise it opens the share screen directly. A cancelled
 * run only closes the dialog, and any other code shows an error toast and removes the output file.
 */
package bririvo;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.activity.ShareActivity;
import com.music.editor.audioeditor.audio_motion.BririVoActivity;

import app.handler.ResultCallback;
import db.AppConfig;

import java.io.File;

public class ExportCallback implements ExecuteCallback {
    public final BririVoActivity activity;

    public ExportCallback(BririVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            activity.progressDialog.dismiss();
            // The scan broadcast lets other media apps see the new file at outputPath.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(activity.outputPath)));
            activity.sendBroadcast(intent);


            // The counter rises on each successful export. For example, with adClickLimit 3, the
            // fourth export after a reset is the first one to try an ad.
            AppConfig.clickCount++;
            if (AppConfig.isNetworkAvailable(activity)) {
                if (AppConfig.clickCount > AppConfig.adClickLimit) {
                    // Lifecycle states are ordered, so this is true for STARTED and RESUMED. The
                    // ad is not shown while the activity is only created or has been stopped.
                    boolean started = activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
                    if (AppConfig.interstitialAd != null && started) {
                        AppConfig.adShowing = true;
                        AppConfig.interstitialAd.show(activity);
                        // When an ad is shown, ShareActivity opens only from these callbacks,
                        // after the ad is dismissed or fails to show.
                        AppConfig.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The counter goes back to zero only after an ad was dismissed. A
                                // failed show leaves it past the limit, so the next export tries
                                // again.
                                AppConfig.clickCount = 0;
                                // The used ad is dropped and a new one is requested, so a fresh ad
                                // can be ready for the next export past the limit.
                                AppConfig.interstitialAd = null;
                                AppConfig.loadInterstitialAd(activity);
                                AppConfig.adShowing = false;
                                Intent intent = new Intent(activity, ShareActivity.class);
                                intent.putExtra("path", activity.outputPath);
                                activity.startActivity(intent);

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                AppConfig.interstitialAd = null;
                                AppConfig.loadInterstitialAd(activity);
                                AppConfig.adShowing = false;
                                Intent intent = new Intent(activity, ShareActivity.class);
                                intent.putExtra("path", activity.outputPath);
                                activity.startActivity(intent);
                            }
                        });

                    } else {
                        // No ad is loaded or the activity is not started: a new ad is requested
                        // and the user goes straight to sharing.
                        AppConfig.loadInterstitialAd(activity);
                        AppConfig.adShowing = false;
                        intent = new Intent(activity, ShareActivity.class);
                        intent.putExtra("path", activity.outputPath);
                        activity.startActivity(intent);
                    }
                } else {
                    intent = new Intent(activity, ShareActivity.class);
                    intent.putExtra("path", activity.outputPath);
                    activity.startActivity(intent);


                }
            } else {
                // Without a network the counter still went up, but no ad is tried and
                // ResultCallback.openShare opens the share screen.
                ResultCallback.openShare(activity, activity.outputPath);
            }

        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            activity.progressDialog.dismiss();
        } else {
            // Any return code other than success or cancel counts as a failure.
            Toast.makeText(activity, String.format("Command execution error=%d.", returnCode), Toast.LENGTH_SHORT).show();

            // The output file is removed so a failed run leaves nothing at outputPath.
            File file = new File(activity.outputPath);
            if (file.exists()) {
                file.delete();
            }
            activity.progressDialog.dismiss();
        }
    }
}

/*
 * Ends RemoveSectionFragment's ffmpeg job. On success it dismisses the dialog, has the media
 * scanner index the output, counts the completion in AppConfig.clickCount and opens ShareActivity
 * on the output. When the device is online and the count is past adClickLimit, it first tries an
 * interstitial, and the ad's callbacks then open the share screen. On cancel it only dismisses the
 * dialog; any other code shows the error, deletes the partial output and dismisses.
 */
package audio.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.activity.ShareActivity;
import com.music.editor.audioeditor.remove_section.RemoveSectionFragment;

import java.io.File;

import app.handler.ResultCallback;
import db.AppConfig;

public class RemoveSectionCompleteCallback implements ExecuteCallback {
    public final RemoveSectionFragment fragment;

    public RemoveSectionCompleteCallback(RemoveSectionFragment removeSectionFragment) {
        this.fragment = removeSectionFragment;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            this.fragment.processDialog.dismiss();
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(this.fragment.outputPath)));
            this.fragment.sendBroadcast(intent);
            // The count rises before the network check, so offline completions also move toward
            // the next ad.
            AppConfig.clickCount++;
            if (AppConfig.isNetworkAvailable(this.fragment)) {
                // The comparison is strict: with a limit of 2, the third success is the first to
                // reach the ad branch.
                if (AppConfig.clickCount > AppConfig.adClickLimit) {
                    // Only show the ad while the screen is at least started; else the share screen opens at once
                    if (AppConfig.interstitialAd != null && this.fragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        // The flag is set before show and cleared again in both ad callbacks
                        // below.
                        AppConfig.adShowing = true;
                        AppConfig.interstitialAd.show(this.fragment);
                        // The share screen opens from these callbacks rather than from this
                        // method, which returns right after setting them.
                        AppConfig.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Only a dismissed ad resets the count. A failed show leaves the
                                // count above the limit, so the next success tries an ad again.
                                AppConfig.clickCount = 0;
                                AppConfig.interstitialAd = null;
                                AppConfig.loadInterstitialAd(RemoveSectionCompleteCallback.this.fragment);
                                AppConfig.adShowing = false;
                                Intent intent = new Intent(RemoveSectionCompleteCallback.this.fragment, ShareActivity.class);
                                intent.putExtra("path", RemoveSectionCompleteCallback.this.fragment.outputPath);
                                RemoveSectionCompleteCallback.this.fragment.startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Same steps as ResultCallback.afterAd: drop the ad, request
                                // another, clear the flag, then open the share screen.
                                AppConfig.interstitialAd = null;
                                AppConfig.loadInterstitialAd(RemoveSectionCompleteCallback.this.fragment);
                                AppConfig.adShowing = false;
                                Intent intent = new Intent(RemoveSectionCompleteCallback.this.fragment, ShareActivity.class);
                                intent.putExtra("path", RemoveSectionCompleteCallback.this.fragment.outputPath);
                                RemoveSectionCompleteCallback.this.fragment.startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        return;
                    }
                    // Reached when no ad is ready or the screen is not started. A new ad is
                    // requested and the share screen opens at once; clickCount stays above the
                    // limit, so the next success tries again.
                    AppConfig.loadInterstitialAd(this.fragment);
                    AppConfig.adShowing = false;
                    intent = new Intent(this.fragment, ShareActivity.class);
                    intent.putExtra("path", this.fragment.outputPath);
                    this.fragment.startActivity(intent);
                    return;
                }
                // Below the limit, no ad is requested or shown.
                Intent intent2 = new Intent(this.fragment, ShareActivity.class);
                intent2.putExtra("path", this.fragment.outputPath);
                this.fragment.startActivity(intent2);
            } else {
                // When offline, the share screen opens directly with no ad request; the count was
                // still raised above.
                ResultCallback.openShare(this.fragment, this.fragment.outputPath);
            }
        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            this.fragment.processDialog.dismiss();
        } else {
            Toast.makeText(this.fragment, String.format("Command execution error=%d.", returnCode), Toast.LENGTH_SHORT).show();
            // For any code other than success or cancel, the partial output is removed before the
            // dialog closes.
            File file = new File(this.fragment.outputPath);
            if (file.exists()) {
                file.delete();
            }
            this.fragment.processDialog.dismiss();
        }
    }
}

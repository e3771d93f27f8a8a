/*
 * Handles three buttons on the share screen, chosen by an action code fixed at construction. Code
 * 0 toggles playback, code 1 asks to delete the saved file, and any other code returns to
 * MainActivity3. Returning may first show an interstitial, and its ShareFinishAction callback does
 * the navigation.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.activity.ShareActivity;

import db.AppConfig;

public final class ShareActionListener implements View.OnClickListener {

    /**
     * 0 means play/pause, 1 means delete, and any other value means back to the main screen.
     */
    public final int action;
    public final ShareActivity shareActivity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The icon shows the action the next tap will perform: play while paused, pause
                // while playing.
                if (shareActivity.mediaPlayer.isPlaying()) {
                    shareActivity.mediaPlayer.pause();
                    shareActivity.playPauseButton.setImageResource(R.drawable.play_btn);
                } else {
                    shareActivity.mediaPlayer.start();
                    shareActivity.playPauseButton.setImageResource(R.drawable.pause_btn);
                }
                break;
            case 1:
                showDeleteDialog(view, this.shareActivity);
                break;
            default:
                returnToMain(view, this.shareActivity);
        }
    }

    public ShareActionListener(ShareActivity shareActivity, int action) {
        this.action = action;
        this.shareActivity = shareActivity;
    }

    private static void showDeleteDialog(View view, ShareActivity shareActivity) {
        final Dialog dialog = new Dialog(shareActivity, R.style.Theme_Dialog_delete);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.delete_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView noTextView = dialog.findViewById(R.id.no_textview);
        TextView yesTextView = dialog.findViewById(R.id.yes_textview);
        noTextView.setOnClickListener(new DialogDismissListener(dialog, 0));
        // "Yes" deletes through ShareDeleteListener, which finishes the screen only if the delete
        // succeeds.
        yesTextView.setOnClickListener(new ShareDeleteListener(shareActivity, dialog));
        dialog.show();
    }

    private static void returnToMain(View view, ShareActivity shareActivity) {
        // The player is released only when the screen is about to leave, which needs the network,
        // and stopped first while it is playing; with no network the screen stays with its player
        // still usable.
        if (AppConfig.isNetworkAvailable(shareActivity)) {
            if (shareActivity.mediaPlayer.isPlaying()) {
                shareActivity.mediaPlayer.pause();
                shareActivity.mediaPlayer.stop();
                shareActivity.playPauseButton.setImageResource(R.drawable.play_btn);
            }
            shareActivity.mediaPlayer.release();
        }
        // Counted even without a network. With adClickLimit 3 and a count reset to 0, the fourth
        // tap gives 4 > 3 and tries an ad.
        AppConfig.clickCount++;
        if (AppConfig.isNetworkAvailable(shareActivity)) {
            // Show the interstitial once enough clicks have passed; the callback then opens the main screen
            if (AppConfig.clickCount > AppConfig.adClickLimit) {
                if (AppConfig.interstitialAd != null) {
                    // The ad is shown only while the activity is at least STARTED.
                    if (shareActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        AppConfig.adShowing = true;
                        AppConfig.interstitialAd.show(shareActivity);
                    }
                    // The callback opens MainActivity3 and finishes this screen once the ad closes
                    // or fails.
                    AppConfig.interstitialAd.setFullScreenContentCallback(new ShareFinishAction(shareActivity));
                    return;
                }
                // No ad is ready, so one is requested and navigation goes ahead at once; the count
                // stays above the limit, so the next tap tries again.
                AppConfig.loadInterstitialAd(shareActivity);
                AppConfig.adShowing = false;
                Intent intent = new Intent(shareActivity,
                        MainActivity3.class);
                shareActivity.startActivity(intent);
                shareActivity.finish();
                return;
            }
            // Below the limit, the screen returns straight to the main screen with no ad.
            Intent intent = new Intent(shareActivity,
                    MainActivity3.class);
            shareActivity.startActivity(intent);
            shareActivity.finish();
        } else {
            // No network: the user stays on this screen and only sees a toast.
            Toast.makeText(shareActivity, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }
}

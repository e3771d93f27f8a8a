package compressads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.compress.CompressActivity;

import app.handler.ResultCallback;
import db.AppConfig;
import v5.a_2;

/**
 * Opens the share screen on the output once the interstitial shown after the job has closed or
 * failed to show.
 */
public class CompressShareListener extends FullScreenContentCallback {
    public final CompressActivity activity;

    public CompressShareListener(CompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppConfig.clickCount = 0;
        ResultCallback.afterAd(this.activity, this.activity.outputPath);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(a_2 adError) {
        ResultCallback.afterAd(this.activity, this.activity.outputPath);
    }
}

package convertads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.convert.ConvertActivity;

import app.handler.ResultCallback;
import db.AppConfig;

/**
 * Opens the share screen on the output once the interstitial shown after the job has closed or
 * failed to show.
 */
public class ConvertShareListener extends FullScreenContentCallback {
    public final ConvertActivity activity;

    public ConvertShareListener(ConvertActivity activity) {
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
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        ResultCallback.afterAd(this.activity, this.activity.outputPath);
    }
}

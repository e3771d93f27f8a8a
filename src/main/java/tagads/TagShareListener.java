package tagads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.tageditor.TagEditor;

import app.handler.ResultCallback;
import db.AppConfig;

/**
 * Opens the share screen on the output once the interstitial shown after the job has closed or
 * failed to show.
 */
public class TagShareListener extends FullScreenContentCallback {
    public final TagEditor activity;

    public TagShareListener(TagEditor tagEditor) {
        this.activity = tagEditor;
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

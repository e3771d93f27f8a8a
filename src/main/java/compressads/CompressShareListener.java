package compressads;

import com.music.editor.audioeditor.compress.CompressActivity;

import app.handler.ResultCallback;
import db.AppConfig;
import v5.a_2;
import v5.i_2;

/**
 * Opens the share screen on the output once the interstitial shown after the job has closed or
 * failed to show.
 */
public class CompressShareListener extends i_2 {
    public final CompressActivity activity;

    public CompressShareListener(CompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
    }

    @Override
    public void a() {
        AppConfig.clickCount = 0;
        ResultCallback.afterAd(this.activity, this.activity.outputPath);
    }

    @Override
    public void b(a_2 adError) {
        ResultCallback.afterAd(this.activity, this.activity.outputPath);
    }
}

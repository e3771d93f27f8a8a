package app.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.music.editor.audioeditor.activity.ShareActivity;

import db.AppConfig;
import v5.b_2;

/**
 * Only c and e change state: c sets AppConfig.mediumRectangleLoaded to false and e sets it to true. The
 * activity is not kept.
 */
public class ShareAdCallback extends b_2 {

    public ShareAdCallback(ShareActivity activity) {
    }

    @Override
    public void c(LoadAdError adEvent) {
        AppConfig.mediumRectangleLoaded = false;
    }

    @Override
    public void e() {
        AppConfig.mediumRectangleLoaded = true;

    }

    @Override
    public void w() {
    }

    @Override
    public void b() {
    }

    @Override
    public void g() {
    }
}

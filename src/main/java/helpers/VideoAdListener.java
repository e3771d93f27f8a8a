package helpers;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.music.editor.audioeditor.videotomp3.VideoToMp3Activity;

import db.AppConfig;

/**
 * Banner listener of the video screen: records whether the shared banner loaded, so later screens
 * reuse it instead of building a new one.
 */
public class VideoAdListener extends AdListener {
    public VideoAdListener(VideoToMp3Activity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AppConfig.adLoaded = false;
    }

    @Override
    public void onAdLoaded() {
        AppConfig.adLoaded = true;
    }
}

package app.bravevel.listener;

import com.google.android.gms.ads.LoadAdError;
import com.music.editor.audioeditor.audio_mute.MuteAudioActivity;

import db.AppConfig;
import v5.b_2;

public class BannerAdListener extends b_2 {
    public BannerAdListener(MuteAudioActivity activity) {
    }

    @Override
    public void w() {
    }

    @Override
    public void g() {
    }

    @Override
    public void c(LoadAdError adEvent) {
        AppConfig.adLoaded = false;
    }

    @Override
    public void b() {
    }

    @Override
    public void e() {
        AppConfig.adLoaded = true;
    }
}

package app.trim;

import com.google.android.gms.ads.LoadAdError;
import com.music.editor.audioeditor.trim.SongTrimActivity;

import db.AppConfig;
import v5.b_2;

public class TrimBannerAdListener extends b_2 {
    public TrimBannerAdListener(SongTrimActivity songTrimActivity) {
    }

    @Override
    public void c(LoadAdError adEvent) { AppConfig.adLoaded = false; }

    @Override
    public void b() {}

    @Override
    public void w() {}

    @Override
    public void e() { AppConfig.adLoaded = true; }

    @Override
    public void g() {}
}

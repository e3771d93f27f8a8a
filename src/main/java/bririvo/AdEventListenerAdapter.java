package bririvo;

import com.google.android.gms.ads.LoadAdError;
import com.music.editor.audioeditor.audio_motion.BririVoActivity;

import db.AppConfig;

import v5.b_2;

public class AdEventListenerAdapter extends b_2 {

    public AdEventListenerAdapter(BririVoActivity activity) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c(LoadAdError event) {
        AppConfig.adLoaded = false;
    }

    @Override
    public void e() {
        AppConfig.adLoaded = true;
    }

    @Override
    public void g() {
    }

    @Override
    public void w() {
    }
}

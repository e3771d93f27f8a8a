package bririvo;

import com.music.editor.audioeditor.audio_motion.BririVoActivity;

import db.AppConfig;

import v5.b_2;
import v5.j_2;

public class AdEventListenerAdapter extends b_2 {

    public AdEventListenerAdapter(BririVoActivity activity) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c(j_2 event) {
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

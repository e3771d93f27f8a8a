package app.trim;

import com.music.editor.audioeditor.trim.SongTrimActivity;

import config.AppConfig;
import v5.b_2;
import v5.j_2;

public class TrimPlaybackCallbacks extends b_2 {
    public TrimPlaybackCallbacks(SongTrimActivity songTrimActivity) {
    }

    @Override
    public void c(j_2 adEvent) { AppConfig.adOpen = false; }

    @Override
    public void b() {}

    @Override
    public void w() {}

    @Override
    public void e() { AppConfig.adOpen = true; }

    @Override
    public void g() {}
}

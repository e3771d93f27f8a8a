package app.bravevel.listener;

import android.content.Intent;

import com.music.editor.audioeditor.activity.ShareActivity;
import com.music.editor.audioeditor.audio_mute.MuteAudioActivity;

import db.AppConfig;
import v5.a_2;
import v5.i_2;

public class ShareRedirectListener extends i_2 {
    public final MuteAudioActivity activity;

    public ShareRedirectListener(MuteAudioActivity muteAudioActivity) {
        this.activity = muteAudioActivity;
    }

    @Override
    public void c() {
    }

    @Override
    public void a() {
        AppConfig.clickCount = 0;
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(this.activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(this.activity, ShareActivity.class);
        intent.putExtra("path", this.activity.outputPath);
        this.activity.startActivity(intent);
    }

    @Override
    public void b(a_2 adError) {
        AppConfig.interstitialAd = null;
        AppConfig.loadInterstitialAd(this.activity);
        AppConfig.adShowing = false;
        Intent intent = new Intent(this.activity, ShareActivity.class);
        intent.putExtra("path", this.activity.outputPath);
        this.activity.startActivity(intent);
    }
}

package bririvo;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.audio_motion.BririVoActivity;
import com.music.editor.audioeditor.utils.StartPointSeekBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class  RangeSelectionListener implements StartPointSeekBar.OnSeekBarChangeListener, OnRangeSeekbarFinalValueListener {


    public final BririVoActivity activity;

    public RangeSelectionListener(BririVoActivity activity, int i) {
        this.activity = activity;
    }


    @Override
    public void onSpeedChanged(StartPointSeekBar seekBar, double position) {
        BririVoActivity audioActivity = this.activity;
        DecimalFormat decimalFormat = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        double progress = position / 100d / 2 + 1;
        audioActivity.speedValue = audioActivity.rangeEndValue = Float.parseFloat(decimalFormat.format(progress));
        audioActivity.speedText.setText(audioActivity.speedValue + "");
    }

    @Override
    public void finalValue(Number minValue, Number maxValue) {

        BririVoActivity audioActivity = this.activity;
        audioActivity.startPointMs = minValue.longValue();
        audioActivity.endPointMs = maxValue.longValue();
        audioActivity.startTimeText.setText(audioActivity.formatTime(audioActivity.startPointMs));
        audioActivity.endTimeText.setText(audioActivity.formatTime(audioActivity.endPointMs));
        BririVoActivity.mediaPlayer.seekTo((int) audioActivity.startPointMs);
        audioActivity.endPosition = audioActivity.endPointMs;
        if (BririVoActivity.mediaPlayer.isPlaying()) {
            audioActivity.playPauseButton.setImageResource(R.drawable.pause_btn);
        }
        audioActivity.handler.removeCallbacks(audioActivity.progressRunnable);
        audioActivity.handler.postDelayed(audioActivity.progressRunnable, 1L);
    }
}

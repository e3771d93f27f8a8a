/*
 * Handles the speed seek bar and the range bar. A speed change maps the bar position to a tempo
 * factor rounded to two decimals and stores it in speedValue and rangeEndValue. A final range sets
 * the start and end in milliseconds, updates both labels, seeks the player to the new start and
 * restarts progressRunnable.
 */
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
        // US symbols give a '.' decimal separator that Float.parseFloat accepts in any locale.
        // "##.##" keeps at most two decimals, so 1.234 becomes 1.23.
        DecimalFormat decimalFormat = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        // Position 0 maps to 1.0, 100 to 1.5 and -100 to 0.5.
        double progress = position / 100d / 2 + 1;
        activity.speedValue = activity.rangeEndValue = Float.parseFloat(decimalFormat.format(progress));
        activity.speedText.setText(activity.speedValue + "");
    }

    @Override
    public void finalValue(Number minValue, Number maxValue) {

        activity.startPointMs = minValue.longValue();
        activity.endPointMs = maxValue.longValue();
        activity.startTimeText.setText(activity.formatTime(activity.startPointMs));
        activity.endTimeText.setText(activity.formatTime(activity.endPointMs));
        BririVoActivity.mediaPlayer.seekTo((int) activity.startPointMs);
        activity.endPosition = activity.endPointMs;
        if (BririVoActivity.mediaPlayer.isPlaying()) {
            activity.playPauseButton.setImageResource(R.drawable.pause_btn);
        }
        // Removing before posting leaves only one pending progressRunnable.
        activity.handler.removeCallbacks(activity.progressRunnable);
        activity.handler.postDelayed(activity.progressRunnable, 1L);
    }
}

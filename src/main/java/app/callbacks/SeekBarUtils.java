package app.callbacks;

import android.os.Handler;
import android.widget.SeekBar;

public final class SeekBarUtils {

    /**
     * Sets the bar's max to max and returns a Handler for the calling thread's Looper.
     */
    public static Handler createSeekHandler(SeekBar seekBar, int max) {
        seekBar.setMax(max);
        return new Handler();
    }


}

package helpers;

import android.view.View;

/**
 * Click listener that does nothing. Setting it makes a layout consume taps so they do not reach
 * the views behind it.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener NOOP = new EmptyClickListener();

    @Override
    public void onClick(View view) {
    }
}

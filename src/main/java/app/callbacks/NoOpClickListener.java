/*
 * A click listener whose onClick does nothing. The shared INSTANCE can be set on any view that
 * needs one.
 */
package app.callbacks;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View v) {
    }
}

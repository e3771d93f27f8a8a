/*
 * Offers one shared no-op click listener, INSTANCE, so callers need not create a new one for each
 * view.
 */
package app.bravevel.listener;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    // Clicks are deliberately ignored.
    @Override
    public final void onClick(View view) {
    }
}

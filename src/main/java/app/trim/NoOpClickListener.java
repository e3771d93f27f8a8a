/*
 * A click listener that ignores every click; having no state, the one static instance can be
 * reused.
 */
package app.trim;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}

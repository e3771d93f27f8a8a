/*
 * A shared click listener instance whose onClick does nothing for any view.
 */
package obnevel;

import android.view.View;

public final class PlayerClickListener implements View.OnClickListener {
    public static final PlayerClickListener INSTANCE = new PlayerClickListener();

    @Override
    public final void onClick(View view)
    {
    }
}

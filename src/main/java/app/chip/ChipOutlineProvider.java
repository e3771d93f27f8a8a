/*
 * Gives a Chip its view outline from the chip's own drawable, so shadow and clipping follow the
 * drawn shape.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build.VERSION_CODES;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/** Custom outline provider which will be applied to the associated {@link Chip}. */
public class ChipOutlineProvider extends ViewOutlineProvider {

  public final Chip chip;

  public ChipOutlineProvider(Chip chip) {
    this.chip = chip;
  }

  @Override
  @TargetApi(VERSION_CODES.LOLLIPOP)
  public void getOutline(View view, Outline outline) {
    // chipDrawable is read on every call, so a drawable set after construction is picked up.
    if (chip.chipDrawable != null) {
      chip.chipDrawable.getOutline(outline);
    } else {
      // With no drawable, a zero-alpha outline is set, so the view casts no shadow.
      outline.setAlpha(0);
    }
  }
}

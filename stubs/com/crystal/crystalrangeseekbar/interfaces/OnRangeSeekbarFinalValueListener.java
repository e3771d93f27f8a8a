// Stand-in for CrystalRangeSeekbar's OnRangeSeekbarFinalValueListener (the library is not on Maven Central):
// told the selected range when the user lets go of a thumb.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}

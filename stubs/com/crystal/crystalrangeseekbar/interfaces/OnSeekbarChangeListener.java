// Stand-in for CrystalRangeSeekbar's OnSeekbarChangeListener (the library is not on Maven Central): told
// CrystalSeekbar's value when the listener is set and as the thumb moves.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnSeekbarChangeListener {
    void valueChanged(Number value);
}

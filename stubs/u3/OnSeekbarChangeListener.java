// Stand-in for CrystalRangeSeekbar's OnSeekbarChangeListener (the library is not on Maven Central), under the
// package the code names: told CrystalSeekbar's value when the listener is set and as the thumb moves.
// u3.c_2 is the same interface under its obfuscated name.
package u3;

public interface OnSeekbarChangeListener {
    void valueChanged(Number value);
}

// Stand-in for CrystalRangeSeekbar's OnSeekbarChangeListener under its obfuscated name u3.c_2 (a = valueChanged):
// the same interface as u3.OnSeekbarChangeListener, so that CrystalSeekbar takes either name.
package u3;

public interface c_2 extends OnSeekbarChangeListener {
    void a(Number value);

    @Override
    default void valueChanged(Number value) {
        a(value);
    }
}

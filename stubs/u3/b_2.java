// Stand-in for CrystalRangeSeekbar's OnRangeSeekbarFinalValueListener under its obfuscated name u3.b_2
// (c = finalValue): the same interface, so that CrystalRangeSeekbar takes either name.
package u3;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public interface b_2 extends OnRangeSeekbarFinalValueListener {
    void c(Number minValue, Number maxValue);

    @Override
    default void finalValue(Number minValue, Number maxValue) {
        c(minValue, maxValue);
    }
}

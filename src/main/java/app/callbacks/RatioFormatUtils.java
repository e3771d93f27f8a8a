package app.callbacks;

import java.text.DecimalFormat;

public final class RatioFormatUtils {

    public static void appendRatio(long dividend, long divisor, DecimalFormat decimalFormat, StringBuilder builder) {
        // The ratio keeps its fraction, so 7 and 2 give 3.5 before formatting.
        builder.append(decimalFormat.format((double) dividend / divisor));
    }
}

package app.callbacks;

import java.text.DecimalFormat;

public final class RatioFormatUtils {

    public static void appendRatio(long j, long j2, DecimalFormat decimalFormat, StringBuilder builder) {
        // j / j2 is whole-number division before formatting, so 7 and 2 give 3; j2 of 0 throws
        // ArithmeticException.
        builder.append(decimalFormat.format(j / j2));
    }
}

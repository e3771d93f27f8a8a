package app.callbacks;

public final class LongFormatUtils {


    /**
     * Appends j in decimal and returns the builder's whole text, for example "x=" with 42 gives
     * "x=42".
     */
    public static String appendLong(long j, StringBuilder builder) {
        builder.append(String.valueOf(j));
        return builder.toString();
    }
}

package e;

public final class StringUtils {
    /**
     * Joins three strings in order, for example "02", ":" and "05" give "02:05".
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}

/*
 * Two static lookup tables share the integer codes -1 and -2 as keys and are filled once when the
 * class loads. messages holds text to show, and codes holds a constant name.
 */
package app.review;

import java.util.HashMap;
import java.util.Map;

/** Review error codes mapped to their messages and their names. */
public final class ReviewErrors {
    /**
     * Both are mutable HashMaps shared by all callers; get on a code that is not present returns
     * null.
     */
    public static final Map<Integer, String> messages = new HashMap<>();
    public static final Map<Integer, String> codes = new HashMap<>();

    static {
        messages.put(Integer.valueOf(-1),
                "The Play Store app is either not installed or not the official version.");
        codes.put(Integer.valueOf(-1),
                "PLAY_STORE_NOT_FOUND");

        messages.put(Integer.valueOf(-2),
                "Call first requestReviewFlow to get the ReviewInfo.");
        codes.put(Integer.valueOf(-2),
                "INVALID_REQUEST");
    }
}

/*
 * Formats the current moment with whatever pattern and time zone the caller's SimpleDateFormat
 * holds.
 */
package app.action;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatter {
    public static String formatNow(SimpleDateFormat simpleDateFormat) {
        return simpleDateFormat.format(new Date());
    }
}

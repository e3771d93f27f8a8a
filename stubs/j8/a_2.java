// Stand-in for Play Core's ReviewException (obfuscated j8.a_2; Play Core is not served on Maven Central):
// the message the library gives an error code (app.review.ReviewErrors holds the library's texts).
package j8;

import java.util.Locale;

import app.review.ReviewErrors;

public class a_2 extends Exception {

    public a_2(int errorCode, int unused) {
        super(String.format(Locale.US, "Review Error(%d): %s", errorCode, ReviewErrors.messages.get(errorCode)));
    }
}

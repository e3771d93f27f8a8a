// Stand-in for Play services Tasks' Task (obfuscated f7.g_2; not served on Maven Central): a finished task's outcome.
package f7;

public class g_2 {

    private final Object result;
    private final Exception exception;

    public g_2(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** isSuccessful */
    public boolean k() {
        return exception == null;
    }

    /** getResult */
    public Object h() {
        return result;
    }

    /** getException */
    public Exception g() {
        return exception;
    }
}

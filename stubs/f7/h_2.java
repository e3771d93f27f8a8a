// Stand-in for Play services Tasks' TaskCompletionSource (obfuscated f7.h_2; not served on Maven Central):
// keeps the first outcome it is given.
package f7;

public class h_2 {

    private g_2 task;

    /** trySetResult */
    public synchronized boolean b(Object result) {
        if (task != null) {
            return false;
        }
        task = new g_2(result, null);
        return true;
    }

    /** trySetException */
    public synchronized boolean a(Exception exception) {
        if (task != null) {
            return false;
        }
        task = new g_2(null, exception);
        return true;
    }
}

// Stand-in for Play services Tasks' TaskCompletionSource (not served on Maven Central): keeps the first outcome it
// is given.
package com.google.android.gms.tasks;

public class TaskCompletionSource {

    private Task task;

    public synchronized boolean trySetResult(Object result) {
        if (task != null) {
            return false;
        }
        task = new Task(result, null);
        return true;
    }

    public synchronized boolean trySetException(Exception exception) {
        if (task != null) {
            return false;
        }
        task = new Task(null, exception);
        return true;
    }
}

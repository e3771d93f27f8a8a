// Stand-in for Play services Tasks' Task (not served on Maven Central): a finished task's outcome.
package com.google.android.gms.tasks;

public class Task {

    private final Object result;
    private final Exception exception;

    Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}

// Stand-in for Play Core's Task (obfuscated r8.k_2; Play Core is not served on Maven Central): completes once;
// its complete-listeners run on the main looper, also when added after the end.
package r8;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class k_2<T> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete;
    private Exception exception;

    public interface OnCompleteListener<T> {
        void onComplete(k_2<T> task);
    }

    public boolean isSuccessful() {
        synchronized (listeners) {
            return complete && exception == null;
        }
    }

    public Exception getException() {
        synchronized (listeners) {
            return exception;
        }
    }

    public k_2<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        synchronized (listeners) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        notify(listener);
        return this;
    }

    /** Ends the task with a failure. */
    public void d(Exception exception) {
        List<OnCompleteListener<T>> waiting;
        synchronized (listeners) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.exception = exception;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<T> listener : waiting) {
            notify(listener);
        }
    }

    private void notify(final OnCompleteListener<T> listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(k_2.this);
            }
        });
    }
}

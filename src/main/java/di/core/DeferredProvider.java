/*
 * Wraps a provider that may not be ready yet, using the shared NullProvider instance to mean "not
 * available". Listeners that arrive before then are chained onto the stored listener. Once a real
 * delegate is in place, a listener is called at once instead. get forwards to whatever delegate is
 * current.
 */
package di.core;

import callbacks.Listeners;
import deferred.ChainedListener;
import providers.Deferred;
import providers.Provider;

public class DeferredProvider<T> implements Deferred<T>, Provider<T> {
    public static final Deferred.Listener<Object> NO_DELEGATE = Listeners.noOp;
    public volatile Provider<T> delegate;
    public Deferred.Listener<T> listener;

    public DeferredProvider(Deferred.Listener<T> listener, Provider<T> provider) {
        this.listener = listener;
        this.delegate = provider;
    }

    public void whenAvailable(Deferred.Listener<T> listener) {
        Provider<T> current = this.delegate;
        // This fast path takes no lock. The field is volatile, so this read sees the latest
        // delegate.
        if (current != NullProvider.INSTANCE) {
            listener.onAvailable(current);
            return;
        }
        Provider available = null;
        Provider<T> latest;
        // The delegate is checked again under the lock because it may have changed since the
        // unlocked read. The listener itself is always called outside the lock.
        synchronized (this) {
            latest = this.delegate;
            if (latest != NullProvider.INSTANCE) {
                available = latest;
            } else {
                // Not available yet: chain the listener so it is notified later
                this.listener = new ChainedListener(this.listener, listener);
            }
        }
        if (available != null) {
            listener.onAvailable(latest);
        }
    }

    @Override
    public T get() {
        return this.delegate.get();
    }
}

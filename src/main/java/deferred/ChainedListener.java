/*
 * Lets one listener slot hold two listeners. Each onAvailable passes the same provider to first
 * and then to second, and if first throws, second is not reached.
 */
package deferred;

import providers.Deferred;
import providers.Provider;

/** Notifies the listener chained earlier, then the one added after it. */
public final class ChainedListener<T> implements Deferred.Listener<T> {
    public final Deferred.Listener<T> first;
    public final Deferred.Listener<T> second;

    public ChainedListener(Deferred.Listener<T> first, Deferred.Listener<T> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onAvailable(Provider<T> provider) {
        first.onAvailable(provider);
        second.onAvailable(provider);
    }
}

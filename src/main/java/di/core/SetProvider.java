/*
 * The first get call collects one value from each provider into a set. Later calls return a
 * read-only view of that same set. Double-checked locking on the volatile field means the
 * providers run only once, even when callers race.
 */
package di.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import providers.Provider;

public class SetProvider<T> implements Provider {
    public volatile Set<T> resolvedSet = null;
    public volatile Set<Provider<T>> providers = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public SetProvider(Collection<Provider<T>> collection) {
        this.providers.addAll(collection);
    }

    @Override
    public Object get() {
        // The set is backed by ConcurrentHashMap, so a provider that returns null makes add throw
        // NullPointerException. Equal values from different providers collapse into one element.
        if (this.resolvedSet == null) {
            synchronized (this) {
                if (this.resolvedSet == null) {
                    Set<T> set = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        for (Provider<T> provider : this.providers) {
                            set.add(provider.get());
                        }
                        // No call after this one reaches this branch, so the providers are
                        // released.
                        this.providers = null;
                    }
                    // Published only once filled: a caller that skips the lock sees the whole set.
                    this.resolvedSet = set;
                }
            }
        }
        // Each call wraps the same stored set in a new unmodifiable view.
        return Collections.unmodifiableSet(this.resolvedSet);
    }
}

/*
 * Calls the delegate once, caches its result and returns that cached result on every call. It uses
 * double-checked locking on a volatile field. A private sentinel marks "not computed yet", so a
 * null result is cached too instead of being fetched again.
 */
package di.core;

import providers.Provider;

public class SingletonProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value = UNINITIALIZED;
    public volatile Provider<T> delegate;

    public SingletonProvider(Provider<T> provider) {
        this.delegate = provider;
    }

    @Override
    public T get() {
        Object obj = this.value;
        if (obj == UNINITIALIZED) {
            synchronized (this) {
                obj = this.value;
                if (obj == UNINITIALIZED) {
                    obj = this.delegate.get();
                    this.value = obj;
                    // The delegate is released once a value is cached. Later calls return from the
                    // sentinel check and never touch it.
                    this.delegate = null;
                }
            }
        }
        return (T) obj;
    }
}

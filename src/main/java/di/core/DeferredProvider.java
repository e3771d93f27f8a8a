package di.core;

import callbacks.Listeners;
import deferred.ChainedListener;
import providers.Deferred;
import providers.Provider;

public class DeferredProvider<T> implements Deferred<T>, Provider<T> {
    public static final Deferred.Listener<Object> NO_DELEGATE = Listeners.noOp;
    public volatile Provider<T> delegate;
    public Deferred.Listener<T> listener;

    public DeferredProvider(Deferred.Listener<T> listener2, Provider<T> provider) {
        this.listener = listener2;
        this.delegate = provider;
    }

    public void whenAvailable(Deferred.Listener<T> listener2) {
        Provider<T> provider2 = this.delegate;
        NullProvider nullProvider = NullProvider.INSTANCE;
        if (provider2 != nullProvider) {
            listener2.onAvailable(provider2);
            return;
        }
        Provider provider = null;
        Provider<T> provider3;
        synchronized (this) {
            provider3 = this.delegate;
            if (provider3 != nullProvider) {
                provider = provider3;
            } else {
                // Not available yet: chain the listener so it is notified later
                Deferred.Listener<T> listener3 = this.listener;
                this.listener = new ChainedListener(listener3, listener2);
            }
        }
        if (provider != null) {
            listener2.onAvailable(provider3);
        }
    }

    @Override
    public T get() {
        return this.delegate.get();
    }
}

package di.core;

import providers.Deferred;
import providers.Provider;

public final class NullProvider implements Provider {
    public static final NullProvider INSTANCE = new NullProvider();

    @Override
    public final Object get() {
        Deferred.Listener<Object> noDelegate = DeferredProvider.NO_DELEGATE;
        return null;
    }
}

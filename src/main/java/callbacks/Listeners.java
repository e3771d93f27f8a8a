package callbacks;

import providers.Deferred;

/** Shared Deferred listeners. */
public final class Listeners {
    // Does nothing: the listener a DeferredProvider starts with
    public static final Deferred.Listener<Object> noOp = provider -> {
    };

    private Listeners() {
    }
}

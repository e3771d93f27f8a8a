/*
 * Stateless provider whose get always returns null. DeferredProvider uses it as its
 * not-yet-available marker.
 */
package di.core;

import providers.Provider;

public final class NullProvider implements Provider {
    public static final NullProvider INSTANCE = new NullProvider();

    @Override
    public final Object get() {
        return null;
    }
}

package app.inject;

import di.api.DeferredSource;

/**
 * The container's handle on a component that may arrive later (every providers.Deferred is one).
 * Its type argument names the component's source, while consumers take it as a DeferredSource of
 * the value they keep, so it extends DeferredSource without a type argument.
 */
public interface DependencyProvider<T> extends DeferredSource {
}

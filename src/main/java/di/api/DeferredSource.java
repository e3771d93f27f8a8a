package di.api;

/**
 * A component as the container hands it to a consumer before it may be available. At run time it
 * is a di.core.DeferredProvider, which consumers cast to in order to wait for it.
 */
public interface DeferredSource<T> {
}

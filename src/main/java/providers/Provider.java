package providers;

/** Hands out an instance of T; a DeferredProvider answers null until its component is available. */
public interface Provider<T> {
    T get();
}

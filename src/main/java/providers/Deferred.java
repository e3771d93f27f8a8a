package providers;

import app.inject.DependencyProvider;

/** A component that may become available later; listeners get its provider once it is. */
public interface Deferred<T> extends DependencyProvider<T> {

    void whenAvailable(Listener<T> listener);

    /** Called with the component's provider once it is available. */
    interface Listener<T> {
        void onAvailable(Provider<T> provider);
    }
}

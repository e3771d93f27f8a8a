package events;

import java.util.concurrent.Executor;

/** Registers a handler for one event type, run on the given executor. */
public interface EventRegistrar {
    <T> void register(Class<T> type, Executor executor, EventHandler<? super T> handler);
}

/*
 * Keeps a map from each event class to its handlers, each paired with the executor that should run
 * it. It also holds a default executor and a queue of events. Registration is synchronized on the
 * bus, and each per-type map is concurrent so it can be read without that lock.
 */
package di.core;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import events.Event;
import events.EventHandler;
import events.EventPublisher;
import events.EventRegistrar;

public class EventBus implements EventRegistrar, EventPublisher {
    public final Executor executor;
    public Queue<Event<?>> pendingEvents = new ArrayDeque();
    public final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> subscribers = new HashMap();

    public EventBus(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized <T> void register(Class<T> type, Executor executor, EventHandler<? super T> handler) {
        // The first registration for a type creates its map. Registering the same handler again
        // for that type replaces its executor, so a handler appears only once per type.
        if (!this.subscribers.containsKey(type)) {
            this.subscribers.put(type, new ConcurrentHashMap());
        }
        this.subscribers.get(type).put((EventHandler<Object>) handler, executor);
    }
}

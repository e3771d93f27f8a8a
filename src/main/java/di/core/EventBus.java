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

    public EventBus(Executor executor2) {
        this.executor = executor2;
    }

    @Override
    public synchronized <T> void register(Class<T> cls, Executor executor2, EventHandler<? super T> eventHandler) {
        if (!this.subscribers.containsKey(cls)) {
            this.subscribers.put(cls, new ConcurrentHashMap());
        }
        this.subscribers.get(cls).put((EventHandler<Object>) eventHandler, executor2);
    }
}

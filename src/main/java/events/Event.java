package events;

/** An event of type T as the event bus queues and hands it to handlers. */
public final class Event<T> {
}

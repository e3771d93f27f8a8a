package events;

/** Receives the events of the type it was registered for. */
public interface EventHandler<T> {
    void handle(Event<T> event);
}

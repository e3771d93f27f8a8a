package events;

/** The publishing side of an event bus. */
public interface EventPublisher {
}

/*
 * Runnable that delivers one event to one handler. It takes the handler from the key of a map
 * entry shaped like EventBus's handler-to-executor entries.
 */
package di.core;

import java.util.Map;

import events.Event;
import events.EventHandler;

public final class EventDispatchTask implements Runnable {
    public final Map.Entry entry;
    public final Event event;

    public EventDispatchTask(Map.Entry entry, Event event) {
        this.entry = entry;
        this.event = event;
    }

    @Override
    public final void run() {
        ((EventHandler) this.entry.getKey()).handle(this.event);
    }
}

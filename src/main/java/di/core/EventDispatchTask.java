package di.core;

import java.util.Map;

import events.Event;
import events.EventHandler;

public final class EventDispatchTask implements Runnable {
    public final Map.Entry entry;
    public final Event event;

    public EventDispatchTask(Map.Entry entry, Event event2) {
        this.entry = entry;
        this.event = event2;
    }

    @Override
    public final void run() {
        Map.Entry entry = this.entry;
        Event event2 = this.event;
        ((EventHandler) entry.getKey()).handle(event2);
    }
}

// Stand-in for androidx.lifecycle's LifecycleRegistry (lifecycle-runtime, an AAR that Maven Central does not serve
// as a usable jar). Holds the current state and walks every observer
// through the events up or down to it; observers are adapted by lifecycle-common's Lifecycling (which handles
// @OnLifecycleEvent methods by reflection).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private Lifecycle.State currentState = Lifecycle.State.INITIALIZED;
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, Entry> observers = new LinkedHashMap<>();

    private static final class Entry {
        Lifecycle.State state;
        final LifecycleEventObserver observer;

        Entry(LifecycleObserver o, Lifecycle.State initial) {
            observer = Lifecycling.lifecycleEventObserver(o);
            state = initial;
        }
    }

    /**
     * Calls are not checked for the main thread here, while the real registry built by this
     * constructor throws IllegalStateException off it.
     */
    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        Entry entry = new Entry(observer, currentState == Lifecycle.State.DESTROYED ? Lifecycle.State.DESTROYED : Lifecycle.State.INITIALIZED);
        observers.put(observer, entry);
        sync(entry);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return currentState;
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        setCurrentState(event.getTargetState());
    }

    public void setCurrentState(Lifecycle.State state) {
        if (currentState == state) {
            return;
        }
        currentState = state;
        // Observers are walked in the order they were added, for downward moves too, which the
        // real registry makes newest first.
        for (Entry entry : new ArrayList<>(observers.values())) {
            sync(entry);
        }
    }

    private void sync(Entry entry) {
        while (entry.state.compareTo(currentState) < 0 && observers.containsValue(entry)) {
            Lifecycle.Event event = Lifecycle.Event.upFrom(entry.state);
            entry.state = event.getTargetState();
            entry.observer.onStateChanged(owner, event);
        }
        while (entry.state.compareTo(currentState) > 0 && observers.containsValue(entry)) {
            Lifecycle.Event event = Lifecycle.Event.downFrom(entry.state);
            entry.state = event.getTargetState();
            entry.observer.onStateChanged(owner, event);
        }
    }
}

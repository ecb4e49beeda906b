package unnamed;

import java.util.concurrent.Executor;

/** A listener registered under a key, told of events on its own executor (CommandRunnable kind 5). */
public abstract class ListenerEntry {

    public final ListenerKey key;
    public final Executor executor;

    public ListenerEntry(ListenerKey key, Executor executor) {
        this.key = key;
        this.executor = executor;
    }

    /**
     * Implementations run on the entry's executor, not on the thread that raised the event.
     */
    public abstract void onEvent(ListenerKey key, EventData data);
}

package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/** The listeners registered for events, each a ListenerEntry (CommandRunnable kind 5). */
public final class ListenerRegistry {

    public final State state = new State();

    public static final class State {

        /**
         * Copy-on-write: iteration sees a snapshot, so listeners may be added or removed during
         * dispatch.
         */
        public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    }
}

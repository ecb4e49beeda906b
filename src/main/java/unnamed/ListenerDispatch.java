package unnamed;

/** Tells the listeners of a ListenerRegistry of an event (CommandRunnable kind 5). */
public final class ListenerDispatch {

    /**
     * Held untyped, so a cast is needed to reach its listeners.
     */
    public final Object registry;

    public ListenerDispatch(Object registry) {
        this.registry = registry;
    }
}

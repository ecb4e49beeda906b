package unnamed;

/** An event dispatcher of the player's audio renderer: the listener it reports to (DispatchTask2 kind 9). */
public final class ListenerHolder {

    /**
     * Held untyped; callers cast it to the listener type they expect.
     */
    public final Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}

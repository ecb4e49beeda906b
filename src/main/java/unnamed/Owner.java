package unnamed;

/** An event dispatcher of the player's audio renderer: the listener it reports to (DispatchRunnable2 kind 5). */
public final class Owner {

    /**
     * Held untyped; callers cast it to the type they expect.
     */
    public final Object session;

    public Owner(Object session) {
        this.session = session;
    }
}

package unnamed;

/** A session acquired ahead of use, until released (DispatchTask2 kind 22). */
public final class PreacquiredSession {

    public final SessionManager manager;
    public final Object eventDispatcher;
    /**
     * False until released; session stays null until one is set.
     */
    public boolean released;
    public Object session;

    public PreacquiredSession(SessionManager manager, Object eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
    }
}

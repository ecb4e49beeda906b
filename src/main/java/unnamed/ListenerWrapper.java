package unnamed;

/** Gives the listener to register in place of the one given (ChangeEvent: one called on its executor). */
public interface ListenerWrapper {

    /**
     * The result is what gets registered, which need not be the listener passed in.
     */
    Object wrapListener(Listener listener);
}

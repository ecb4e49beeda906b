package unnamed;

/** An event handed to each listener of a listener set (TaggedHandler.invoke). */
public interface LegacyListenerEvent {

    /**
     * Called once for each listener in the set.
     */
    void invoke(Object listener);
}

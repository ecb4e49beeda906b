package unnamed;

/** Detaches an observer registered under a key (MessageRunnable kind 2). */
public interface ObserverHandle {

    /**
     * The key is the one the observer was registered under.
     */
    void detach(Object key);
}

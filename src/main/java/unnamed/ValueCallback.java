package unnamed;

/**
 * Work that TaskRunner runs off the main thread; its result goes to a ResultCallback.
 */
public interface ValueCallback {

    /**
     * Runs off the main thread, so it must not touch views.
     */
    Object run();
}

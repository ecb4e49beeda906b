package unnamed;

/**
 * Receives on the main thread the result of a ValueCallback that TaskRunner ran.
 */
public interface ResultCallback {

    void onResult(Object result);

    /** The end of a config load (ChangeEvent.onLoaded/onFailed): a message, and whether it failed. */
    default void onResult(String message, boolean failed) {
    }
}

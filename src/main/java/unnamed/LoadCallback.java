package unnamed;

/** Told on the main thread how a load ended (DispatchRunnable3 kind 25, MessageRunnable kind 15). */
public interface LoadCallback {

    /**
     * Called on the main thread; a load ends in either onLoaded or onFailed.
     */
    void onLoaded(Object result);

    void onFailed(Throwable error);
}

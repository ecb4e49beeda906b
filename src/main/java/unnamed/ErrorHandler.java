package unnamed;

/** Told when a pending request failed (DispatchRunnable2 kind 17). */
public interface ErrorHandler {

    /**
     * Gets the failed request's id and tag along with the cause.
     */
    void onError(String requestId, Object requestTag, Exception error);
}

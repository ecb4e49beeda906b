package unnamed;

/** A request waiting for its answer: its id and tag (DispatchRunnable2 kind 17). */
public final class PendingRequest {

    public final String requestId;
    public final Object requestTag;

    /**
     * The id pairs an answer with this request; the tag travels with it.
     */
    public PendingRequest(String requestId, Object requestTag) {
        this.requestId = requestId;
        this.requestTag = requestTag;
    }
}

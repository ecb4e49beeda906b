package unnamed;

/** A job's result, set once, either directly or from another pending result. */
public final class ResultFuture {

    public Object result;
    public PendingResult source;

    /**
     * Once a result or a source is held, every later set or setFuture returns false and changes
     * nothing.
     */
    public synchronized boolean set(Object value) {
        if (result != null || source != null) {
            return false;
        }
        result = value;
        return true;
    }

    /**
     * Shares the guard with set, so a future cannot replace a result already set, nor the reverse.
     */
    public synchronized boolean setFuture(PendingResult pending) {
        if (result != null || source != null) {
            return false;
        }
        source = pending;
        return true;
    }
}

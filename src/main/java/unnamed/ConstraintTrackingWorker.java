package unnamed;

/**
 * A background job waiting for its constraints: when they are unmet, it asks to be retried;
 * else its result is the inner job's (DispatchTask2 kind 16).
 */
public final class ConstraintTrackingWorker {

    /**
     * areConstraintsUnmet is not volatile, so reads and writes from other threads belong under
     * this lock.
     */
    public final Object lock = new Object();
    public boolean areConstraintsUnmet;
    public final ResultFuture future = new ResultFuture();
}

package unnamed;

/** A job's result that is not there yet. */
public final class PendingResult {

    /**
     * Null until the job sets it; a reader cannot tell an unset value from a null result.
     */
    public Object value;
}

package unnamed;

/** The result of a job that asks to be run again. */
public final class RetryResult {
}

package unnamed;

/** Holds a value that is read when a task runs (EventRunnable kind 10). */
public interface Holder {

    /**
     * The value is read when the task runs, not when it is posted.
     */
    Object get();
}

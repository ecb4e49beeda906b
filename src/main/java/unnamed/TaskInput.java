package unnamed;

/** The side of a run task that takes its output when it completes (DispatchRunnable2 kind 11). */
public interface TaskInput {

    /**
     * Receives the output object as built; its value may be null.
     */
    void onComplete(TaskOutput output);
}

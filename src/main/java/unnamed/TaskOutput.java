package unnamed;

/** What a run task gave (DispatchRunnable2 kind 11). */
public final class TaskOutput {

    /**
     * Fixed at construction; null is allowed and kept as given.
     */
    public final Object value;

    public TaskOutput(Object value) {
        this.value = value;
    }
}

package unnamed;

// A task's state as ListAccessors reads it: whether it is active and how often it ran.
public class TaskState {
    /**
     * Plain fields with no locking, so readers on other threads may see stale values.
     */
    public boolean active;
    public int count;
}

package unnamed;

/** Attaches a state to its applier once the owner has it (DispatchTask2 kind 28). */
public final class AttachTask {

    public final Host owner;

    public AttachTask(Host owner) {
        // The owner is kept rather than its state, so the task sees whatever state the owner has
        // at run time.
        this.owner = owner;
    }

    public static final class Host {

        public Object state;
    }
}

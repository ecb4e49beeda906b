package unnamed;

/** A state its observers follow (DispatchTask2 kind 15). */
public final class StateTracker {

    /**
     * Null until first set; no check runs on assignment.
     */
    public Object currentState;
}

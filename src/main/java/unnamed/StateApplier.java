package unnamed;

/** Takes a state handed to it (DispatchTask2 kind 28). */
public final class StateApplier {

    public Object applied;

    public static void apply(StateApplier applier, Object state) {
        // Replaces any earlier state; null is stored as given.
        applier.applied = state;
    }
}

package unnamed;

/** Turns a state into its next state (DispatchTask2 kind 11). */
public interface ValueTransform {

    Object apply(Object value);
}

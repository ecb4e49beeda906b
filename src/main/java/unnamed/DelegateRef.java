package unnamed;

/** A reference to the object an event or item goes on to (DispatchTask2 kinds 10 and 26). */
public final class DelegateRef {

    /**
     * Fixed when the reference is built; it never changes afterwards.
     */
    public final Object delegate;

    public DelegateRef(Object delegate) {
        this.delegate = delegate;
    }
}

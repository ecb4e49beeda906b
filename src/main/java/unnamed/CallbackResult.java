package unnamed;

/** A result a callback registry hands to its owners (DispatchRunnable2 kind 7): its value. */
public final class CallbackResult {

    public final Object value;

    public CallbackResult(Object value) {
        // The value is final and cannot be replaced after the result is handed on.
        this.value = value;
    }
}

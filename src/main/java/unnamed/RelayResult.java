package unnamed;

/** A result a relay hands on (DispatchRunnable2 kind 1): its value. */
public final class RelayResult {

    public final Object value;

    public RelayResult(Object value) {
        this.value = value;
    }
}

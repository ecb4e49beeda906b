package unnamed;

/** An event an EventRelay hands on (DispatchTask2 kind 5): its value. */
public final class RelayEvent {

    public final Object value;

    public RelayEvent(Object value) {
        this.value = value;
    }
}

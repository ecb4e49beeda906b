package unnamed;

/** Hands an event to its owner (DispatchTask2 kind 5). */
public final class EventRelay {

    public final CallbackOwner owner;

    public EventRelay(CallbackOwner owner) {
        this.owner = owner;
    }

    /**
     * The event goes to the owner unchanged. The relay must not be null.
     */
    public static void dispatch(EventRelay relay, RelayEvent event) {
        relay.owner.onCallback(event);
    }
}

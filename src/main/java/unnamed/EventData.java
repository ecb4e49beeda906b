package unnamed;

/** An event told to the listeners of a ListenerRegistry (CommandRunnable kind 5). */
public final class EventData {
}

package unnamed;

/** The key a ListenerEntry is registered under (CommandRunnable kind 5). */
public final class ListenerKey {
}

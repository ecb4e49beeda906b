package unnamed;

/** A unit a Dispatcher sends (EventRunnable kind 19). */
public interface Packet {
}

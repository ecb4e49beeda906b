package unnamed;

/** Sends a packet (EventRunnable kind 19). */
public interface Dispatcher {

    /**
     * retry is a flag the caller sets; each implementation decides how to treat it.
     */
    void dispatch(Packet packet, boolean retry);
}

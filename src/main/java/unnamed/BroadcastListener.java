package unnamed;

/** Told of a broadcast after the sticky one (ConnectivityReceiver kind 7). */
public interface BroadcastListener {

    /**
     * This takes no arguments, so the broadcast's intent is not passed on.
     */
    void onBroadcast();
}

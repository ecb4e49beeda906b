package unnamed;

/** Keeps the type of the active network (ConnectivityReceiver kind 4). */
public class NetworkTypeObserver {

    public int networkType;

    /**
     * Overwrites the stored type; the observer must not be null.
     */
    public static void updateNetworkType(int networkType, NetworkTypeObserver observer) {
        observer.networkType = networkType;
    }
}

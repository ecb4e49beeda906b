package unnamed;

/** Refreshed on a broadcast (ConnectivityReceiver kind 1). */
public interface RefreshTarget {

    void refresh();
}

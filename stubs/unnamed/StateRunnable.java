// Stand-in for Glide's connectivity monitor; Glide is not served (see README).
package unnamed;

public final class StateRunnable implements Runnable {

    public final NetworkMonitor monitor;
    public final boolean isConnected;
    public final int kind;

    public StateRunnable(NetworkMonitor monitor, boolean isConnected, int kind) {
        this.monitor = monitor;
        this.isConnected = isConnected;
        this.kind = kind;
    }

    /** Tells the monitor's listeners whether a network is connected now. */
    @Override
    public void run() {
        for (Consumer listener : monitor.listeners) {
            listener.accept(isConnected);
        }
    }
}

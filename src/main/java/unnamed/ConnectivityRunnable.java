package unnamed;

import android.content.IntentFilter;
import android.util.Log;

public final class ConnectivityRunnable implements Runnable {
    public final int mode;
    public final NetworkMonitor monitor;

    public ConnectivityRunnable(NetworkMonitor networkMonitor, int i) {
        this.mode = i;
        this.monitor = networkMonitor;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NetworkMonitor monitor = this.monitor;
                monitor.isConnected = monitor.checkConnected();
                try {
                    NetworkMonitor registering = this.monitor;
                    registering.context.registerReceiver(registering.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                    this.monitor.isRegistered = true;
                    break;
                } catch (SecurityException e) {
                    if (Log.isLoggable("ConnectivityMonitor", 5)) {
                        Log.w("ConnectivityMonitor", "Failed to register", e);
                    }
                    this.monitor.isRegistered = false;
                    break;
                }
            case 1:
                if (this.monitor.isRegistered) {
                    this.monitor.isRegistered = false;
                    NetworkMonitor unregistering = this.monitor;
                    unregistering.context.unregisterReceiver(unregistering.receiver);
                    break;
                }
                break;
            default:
                boolean wasConnected = this.monitor.isConnected;
                NetworkMonitor checking = this.monitor;
                checking.isConnected = checking.checkConnected();
                if (wasConnected != this.monitor.isConnected) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + this.monitor.isConnected);
                    }
                    NetworkMonitor changed = this.monitor;
                    boolean isConnected = changed.isConnected;
                    StateRunnable stateRunnable = new StateRunnable(changed, isConnected, 5);
                    MainThread.handler().post(stateRunnable);
                    break;
                }
                break;
        }
    }
}

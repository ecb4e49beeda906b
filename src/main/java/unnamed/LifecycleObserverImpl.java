package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The connection to the UPnP service: keeps its handle while bound. */
public final class LifecycleObserverImpl implements ServiceConnection {

    public final AdActivityController controller;

    public LifecycleObserverImpl(AdActivityController controller) {
        this.controller = controller;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A new handle is made on every connect, including after a reconnect.
        controller.clientHandle = new ClientHandle(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared when the service goes, so the old binder is not used afterwards.
        controller.clientHandle = null;
    }
}

// Stand-in for the Cling (UPnP) control point handle the cast service gets when it binds the UPnP service. Cling is not served; this stand-in finds no renderer, so it plays nothing.
package unnamed;

import android.os.IBinder;

public final class ClientHandle {

    public final IBinder binder;

    public ClientHandle(IBinder binder) {
        this.binder = binder;
    }

    /** Sends the stream to the device; answers whether a renderer took it (none here). */
    public boolean play(Object device, String url, String metadata) {
        return false;
    }
}

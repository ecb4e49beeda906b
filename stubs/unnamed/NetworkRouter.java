// Stand-in for Cling's (UPnP/DLNA) Android router; Cling is not served (see README).
package unnamed;

import android.net.NetworkInfo;

import java.util.logging.Logger;

public class NetworkRouter {

    public static final Logger logger = Logger.getLogger(NetworkRouter.class.getName());

    public NetworkInfo lastNetwork;

    /** Keeps the network now active; the stand-in binds no sockets to it. */
    public void onNetworkChange(NetworkInfo oldNetwork, NetworkInfo newNetwork) throws RouterException {
        lastNetwork = newNetwork;
    }
}

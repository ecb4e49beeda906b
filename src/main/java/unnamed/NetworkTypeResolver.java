package unnamed;

import android.content.Context;

/** Tells a 4G network from 5G NSA (ConnectivityReceiver kind 4). */
public final class NetworkTypeResolver {

    private NetworkTypeResolver() {
    }

    /** A 4G network that may be 5G NSA: without the phone state, it is reported as what it shows. */
    public static void resolve(Context context, NetworkTypeObserver observer) {
        // Always reports the same fixed type, whatever the context.
        NetworkTypeObserver.updateNetworkType(5, observer);
    }
}

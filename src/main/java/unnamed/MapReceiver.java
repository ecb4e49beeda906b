package unnamed;

import java.util.HashMap;

/** Takes a map posted to it (DispatchRunnable3 kind 4). */
public abstract class MapReceiver {

    public abstract void onMap(HashMap map);

    /**
     * Passes the map straight on; the receiver must not be null.
     */
    public static void receive(MapReceiver receiver, HashMap map) {
        receiver.onMap(map);
    }
}

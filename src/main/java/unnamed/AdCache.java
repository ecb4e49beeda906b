package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The cast service's cache of streams that need headers, served under a key from its endpoint. */
public final class AdCache {

    /**
     * Concurrent map, so entries can be added and read from different threads; null keys or values
     * throw.
     */
    public final Map cacheItems = new ConcurrentHashMap();
    public String endpoint = "";
}

// Stand-in for Pangle's table of shown ads (Pangle is not served).
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ActiveAds {

    public static final Map entries = new ConcurrentHashMap();
}

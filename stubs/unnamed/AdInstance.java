// Stand-in for a live Pangle ad (Pangle is not served): the live ads by key and each one's video.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdInstance {

    public static final Map instances = new ConcurrentHashMap();

    public VideoInfo video;
}

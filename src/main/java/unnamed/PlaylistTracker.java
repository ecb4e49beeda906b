package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** The playlists a stream has loaded, by URI (DispatchRunnable3 kind 10). */
public final class PlaylistTracker {

    /**
     * A plain HashMap: unordered and unsynchronized, so use from several threads needs outside
     * locking.
     */
    public final Map<Uri, PlaylistBundle> bundles = new HashMap<>();
}

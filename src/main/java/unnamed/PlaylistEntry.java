package unnamed;

import android.net.Uri;

/** A playlist named by its URI (DispatchRunnable3 kind 10). */
public final class PlaylistEntry {

    public final Uri uri;

    public PlaylistEntry(Uri uri) {
        this.uri = uri;
    }
}

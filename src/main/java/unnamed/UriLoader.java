package unnamed;

import android.net.Uri;

/** Loads one URI at a time (DispatchTask2 kind 23). */
public final class UriLoader {

    public boolean loading;
    public Uri lastUri;

    /**
     * Only records the request: nothing is fetched here, and loading is never cleared in this
     * class.
     */
    public void load(Uri uri) {
        loading = true;
        lastUri = uri;
    }
}

// Stand-in for androidx.mediarouter's MediaRouteDescriptor (mediarouter is not served): a media
// route read from its bundle; it is valid when it has an id and a name.
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class MediaRouteDescriptor {

    public final Bundle bundle;

    public MediaRouteDescriptor(Bundle bundle) {
        this.bundle = bundle;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(bundle.getString("id")) && !TextUtils.isEmpty(bundle.getString("name"));
    }

    @Override
    public String toString() {
        return "MediaRouteDescriptor{ id=" + bundle.getString("id") + ", name=" + bundle.getString("name") + " }";
    }
}

package unnamed;

import android.content.Context;

/** Network checks that need the phone state (EventRunnable kind 12). */
public final class Permissions {

    private Permissions() {
    }

    /** A 4G network that may be 5G NSA: without the phone state, it is reported as what it shows. */
    public static void requestNetworkState(Context context, StatusCode status) {
        // Always reports the same fixed status, whatever the context.
        status.setStatus(5);
    }
}

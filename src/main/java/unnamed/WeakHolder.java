package unnamed;

import java.lang.ref.WeakReference;

/** Weak link to a bandwidth statistics holder and the status to report to it (ActionTask kind 6). */
public final class WeakHolder {

    public final WeakReference ref;
    public final StatusCode statusCode;

    public WeakHolder(StatsHolder holder, StatusCode statusCode) {
        // Held weakly, so this does not keep the statistics alive; the referent may be gone when
        // the status is reported.
        this.ref = new WeakReference<>(holder);
        this.statusCode = statusCode;
    }
}

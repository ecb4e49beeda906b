package unnamed;

import android.os.Looper;

import androidx.media3.common.Format;

import java.util.HashSet;
import java.util.Set;

/** Keeps the playback sessions acquired ahead of use while it is prepared (DispatchTask2 kind 22). */
public final class SessionManager {

    public int prepareCount;
    public Looper playbackLooper;
    public final Set preacquiredSessions = new HashSet();

    /** The session for a format: its DRM data, or none when it has none. */
    public Object acquireSession(Looper looper, Object eventDispatcher, Format format, boolean placeholder) {
        // Null when the format carries no DRM data; no new session is created here.
        return format.drmInitData;
    }
}

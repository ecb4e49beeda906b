/*
 * Holds the player's state as seen on the application thread. It keeps the current PlayerState
 * snapshot, counters and flags for pending updates, a masking window and position, the source
 * holders and one reusable Timeline.Period. updatePlaybackInfo replaces the snapshot and stores
 * the discontinuity window start converted to milliseconds; its other arguments are not read.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;

import java.util.ArrayList;
import java.util.List;

/** The player's state on the app thread: the playback snapshot and what is pending on it. */
public final class Engine {

    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int pendingPlayWhenReadyReason;
    public PlayerState playbackInfo;
    public int maskingWindowIndex;
    public long maskingPositionMs;
    public final List sourceHolders = new ArrayList();
    public final Timeline.Period period = new Timeline.Period();
    public long lastSeekPositionMs;

    public Engine(PlayerState playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    public void updatePlaybackInfo(PlayerState info, int timelineChangeReason, int playWhenReadyReason,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs) {
        this.playbackInfo = info;
        // Util.usToMs divides by 1000, so 2,500,000 µs becomes 2500 ms, while C.TIME_UNSET passes
        // through unchanged.
        this.lastSeekPositionMs = Util.usToMs(discontinuityWindowStartPositionUs);
    }
}

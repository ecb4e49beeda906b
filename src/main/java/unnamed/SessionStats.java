package unnamed;

import android.content.Context;

import androidx.media3.common.util.Clock;

import java.util.Map;

/**
 * Bandwidth statistics of a playback session (ActionTask kind 6 updates them when the network
 * type changes): state, country key, estimate, sample start and counters, sample history.
 */
public final class SessionStats {

    public final Context context;
    public final Map<Integer, Long> initialEstimates;
    public final Clock clock = Clock.DEFAULT;
    public final History history = new History();
    public boolean flag;
    public int state;
    public String key;
    public long total;
    public long startTime;
    public long idle;
    public long lastTick;
    public long pending;
    public int count;
    public int lastElapsedMs;
    public long lastBytes;
    public long lastEstimate;

    public SessionStats(Context context, Map<Integer, Long> initialEstimates) {
        this.context = context;
        this.initialEstimates = initialEstimates;
    }

    /** The initial estimate for a network type, 1 000 000 when none is given. */
    public long computeDuration(int networkType) {
        Long estimate = initialEstimates.get(networkType);
        // Absent or negative estimates give 1000000, and zero is kept. With {2: 500000}, type 2
        // gives 500000 and type 5 gives 1000000.
        return estimate == null || estimate < 0 ? 1000000L : estimate;
    }

    /** Records the last sample: its length, the bytes in it and the estimate then. */
    public void update(int elapsedMs, long bytes, long estimate) {
        // Only the latest sample is kept; each call overwrites the previous one.
        this.lastElapsedMs = elapsedMs;
        this.lastBytes = bytes;
        this.lastEstimate = estimate;
    }
}

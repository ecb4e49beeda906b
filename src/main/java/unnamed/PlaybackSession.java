package unnamed;

/** A session that starts its tracker again after five minutes (MessageRunnable kind 1). */
public class PlaybackSession {

    public long elapsedMs;
    /**
     * elapsedMs counts toward the five-minute restart of the tracker.
     */
    public Rewindable tracker;
}

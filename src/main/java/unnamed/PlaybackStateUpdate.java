package unnamed;

/** A state the playback thread hands to the player (DispatchRunnable3 kind 0). */
public class PlaybackStateUpdate {

    /**
     * Plain mutable fields; the receiver reads them after the hand-off.
     */
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public Object playbackState;
}

package unnamed;

/** A playback snapshot sent from the playback thread with the acks and reasons that come with it. */
public final class PlaybackUpdate {

    public PlayerState playbackInfo;
    public int operationAcks;
    public boolean hasDiscontinuity;
    /**
     * Each reason counts only when its matching flag is true.
     */
    public int discontinuityReason;
    public boolean hasPlayWhenReadyReason;
    public int playWhenReadyReason;
}

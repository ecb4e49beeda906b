package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

/** A snapshot of playback: the timeline, the period playing and the positions (DispatchTask2's last kind). */
public final class PlayerState {

    /**
     * An immutable snapshot: a changed position needs a new PlayerState.
     */
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    public final long requestedPositionUs;
    /**
     * Positions are in microseconds, as the Us suffix says.
     */
    public final long positionUs;

    public PlayerState(Timeline timeline, MediaSource.MediaPeriodId periodId, long requestedPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.positionUs = positionUs;
    }
}

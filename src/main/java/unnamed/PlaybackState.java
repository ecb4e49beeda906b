package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

/** A player's state: its timeline, the period it plays and where (DispatchRunnable3 kind 0). */
public class PlaybackState {

    public Timeline timeline;
    public MediaSource.MediaPeriodId periodKey;
    public long requestedPositionUs;
    /**
     * Mutable fields; the state is updated in place rather than replaced.
     */
    public long positionUs;
}

package unnamed;

import androidx.media3.common.Timeline;

import java.util.ArrayList;
import java.util.List;

/** The player side that takes playback state updates (DispatchRunnable3 kind 0). */
public abstract class Renderer {

    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public PlaybackState playbackState;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public final List sourceHolders = new ArrayList();
    /**
     * Final, so every use shares this one Period.
     */
    public final Timeline.Period period = new Timeline.Period();

    public abstract void updatePlaybackState(PlaybackState state, int changeReason, boolean positionChanged, int discontinuityReason, long discontinuityPositionUs, int seekWindowIndex, boolean repeat);
}

package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.Arrays;

/**
 * Immutable per-track support and selection state for one track group.
 */
public final class TrackGroupState {

    // Reads Util so that it is initialized before the keys below.
    static {
        int sdkLevel = Util.SDK_INT;
    }

    public static final String FIELD_TRACK_TYPE = Integer.toString(1, 36);

    public static final String FIELD_TRACKS = Integer.toString(0, 36);

    public static final String FIELD_SUPPORTED = Integer.toString(3, 36);

    public static final String FIELD_SELECTED = Integer.toString(4, 36);

    /**
     * Number of tracks in the group.
     */
    public final int length;

    /**
     * The corresponding track group.
     */
    public final TrackGroup trackGroup;

    /**
     * Set only when requested and the group has more than one track.
     */
    public final boolean adaptiveSupported;

    /**
     * Support level of each track in the group.
     */
    public final int[] trackSupport;

    /**
     * Selection flag of each track in the group.
     */
    public final boolean[] trackSelected;

    /**
     * @param group The corresponding track group.
     * @param support The support level of each individual track.
     * @param selected The selection flag of each individual track.
     */
    public TrackGroupState(TrackGroup group, boolean adaptive, int[] support, boolean[] selected) {
        int i = group.length;
        this.length = i;
        // Both arrays must have exactly one entry per track in the group.
        Assertions.checkArgument(i == support.length && i == selected.length);
        this.trackGroup = group;
        // Adaptive support needs at least two tracks, so a single-track group always reports
        // false.
        this.adaptiveSupported = adaptive && i > 1;
        // Copies keep later changes to the caller's arrays out of this state.
        this.trackSupport = support.clone();
        this.trackSelected = (boolean[]) selected.clone();
    }

    /** Returns whether the track at the specified index has support level 4. */
    public final boolean isTrackSupported(int trackIndex) {
        return trackSupport[trackIndex] == 4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, so subclasses never compare equal.
        if (obj == null || TrackGroupState.class != obj.getClass()) {
            return false;
        }
        TrackGroupState other = (TrackGroupState) obj;
        return this.adaptiveSupported == other.adaptiveSupported && this.trackGroup.equals(other.trackGroup) && Arrays.equals(this.trackSupport, other.trackSupport) && Arrays.equals(this.trackSelected, other.trackSelected);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination of the same four fields used by equals.
        return Arrays.hashCode(this.trackSelected) + ((Arrays.hashCode(this.trackSupport) + (((this.trackGroup.hashCode() * 31) + (this.adaptiveSupported ? 1 : 0)) * 31)) * 31);
    }
}

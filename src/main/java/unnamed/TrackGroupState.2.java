package unnamed;

import java.util.Arrays;

/**
 * Support and selection state of each track within a {@link TrackGroupInfo}.
 */
public final class TrackGroupState {

  /**
   * The corresponding track group.
   */
  public final TrackGroupInfo trackGroup;

  /**
   * Support level of each track in the group.
   */
  public final int[] trackSupport;

  /**
   * Selection flag of each track in the group.
   */
  public final boolean[] selected;

  /**
   * Number of tracks in the group.
   */
  public final int length;

  /**
   * Set only when requested and the group has more than one track.
   */
  public final boolean multiTrack;

  static {
    Defaults2.fieldKey(0);
    Defaults2.fieldKey(1);
    Defaults2.fieldKey(3);
    Defaults2.fieldKey(4);
  }

  /**
   * @param trackGroup The corresponding track group.
   * @param trackSupport The support level of each individual track.
   * @param selected The selection flag of each individual track.
   */
  public TrackGroupState(
      TrackGroupInfo trackGroup, boolean tunnelingSupported, int[] trackSupport, boolean[] selected) {
    this.length = trackGroup.length;
    // Both arrays must have one entry per track in the group, or construction fails.
    Checks.checkArgument(length == trackSupport.length && length == selected.length);
    this.trackGroup = trackGroup;
    // Stays false for a single-track group even when the flag passed in is true.
    this.multiTrack = tunnelingSupported && length > 1;
    // Arrays are cloned so later changes by the caller do not affect equals or hashCode.
    this.trackSupport = trackSupport.clone();
    this.selected = selected.clone();
  }

  /** Returns whether the track at the specified index has support level 4. */
  public final boolean isTrackSupported(int trackIndex) {
    return trackSupport[trackIndex] == 4;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || TrackGroupState.class != other.getClass()) {
      return false;
    }
    TrackGroupState that = (TrackGroupState) other;
    // Length is not compared because it follows from the track group.
    return this.multiTrack == that.multiTrack
        && trackGroup.equals(that.trackGroup)
        && Arrays.equals(trackSupport, that.trackSupport)
        && Arrays.equals(selected, that.selected);
  }

  @Override
  public int hashCode() {
    int hashCode = 31 * trackGroup.hashCode() + (multiTrack ? 1 : 0);
    hashCode = 31 * hashCode + Arrays.hashCode(trackSupport);
    hashCode = 31 * hashCode + Arrays.hashCode(selected);
    return hashCode;
  }
}

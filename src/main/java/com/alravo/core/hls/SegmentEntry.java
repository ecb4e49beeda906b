/*
 * Immutable record of one segment's id, state and size, compared by value: segId and size are
 * matched null-safely, the state by identity, and hashCode combines the same three fields with the
 * usual factor of 31 so equal entries hash alike.
 */
package com.alravo.core.hls;

import com.alravo.core.segment.SegmentState;

import java.util.Objects;

public final class SegmentEntry {
    public final String segId;
    public final SegmentState state;
    public final Integer size;

    public SegmentEntry(String segId, SegmentState state, Integer size) {
        this.segId = segId;
        this.state = state;
        this.size = size;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SegmentEntry)) return false;
        SegmentEntry other = (SegmentEntry) o;
        return Objects.equals(segId, other.segId)
                && state == other.state
                && Objects.equals(size, other.size);
    }

    @Override
    public final int hashCode() {
        int result = segId != null ? segId.hashCode() : 0;
        result = 31 * result + state.hashCode();
        result = 31 * result + (size != null ? size.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "StateObj(segId=" + segId + ", state=" + state + ", size=" + size + ')';
    }
}

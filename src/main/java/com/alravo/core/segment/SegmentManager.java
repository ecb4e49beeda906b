package com.alravo.core.segment;

/** Holds the observer type of the segment cache. */
public final class SegmentManager {
    private SegmentManager() {
    }

    /** Told when the segment cache gains or drops a segment. */
    public interface Observer {
        void onSegmentAdded(String segId, SegmentBase segment);

        /**
         * Memory and disk removals are reported separately, by sn, segId and level rather than by
         * the segment.
         */
        void onMemorySegmentRemoved(long sn, String segId, int level);

        void onDiskSegmentRemoved(long sn, String segId, int level);
    }
}

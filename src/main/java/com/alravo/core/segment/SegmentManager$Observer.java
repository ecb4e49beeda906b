package com.alravo.core.segment;

/** Told when the segment cache gains or drops a segment. */
public interface SegmentManager$Observer {
    void onSegmentAdded(String segId, SegmentBase segment);

    void onMemorySegmentRemoved(long sn, String segId, int level);

    void onDiskSegmentRemoved(long sn, String segId, int level);
}

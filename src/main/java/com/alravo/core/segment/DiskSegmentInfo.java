package com.alravo.core.segment;

/** What the disk cache index keeps of a stored segment, to report its eviction. */
public final class DiskSegmentInfo {
    /**
     * Boxed from primitive arguments, so these fields are never null.
     */
    public final Long sn;
    public final String segId;
    public final Integer level;

    public DiskSegmentInfo(long sn, String segId, int level) {
        this.sn = sn;
        this.segId = segId;
        this.level = level;
    }
}

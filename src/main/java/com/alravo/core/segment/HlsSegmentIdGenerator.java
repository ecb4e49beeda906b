package com.alravo.core.segment;

/**
 * Gives the ID under which an HLS segment is cached and shared; equal IDs mean the same bytes.
 */
public interface HlsSegmentIdGenerator {
    /**
     * Different streams must get different ids, or peers would exchange the wrong bytes.
     */
    String onSegmentId(String streamId, long sn, String segmentUrl, String range);
}

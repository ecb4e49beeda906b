package com.alravo.core.segment;

/**
 * A segment of an HLS media playlist, addressed by level (variant) and sequence number.
 */
public class HlsSegment extends SegmentBase {
    public static final String CONTENT_TYPE = "video/mp2t";
    /**
     * Shared by all segments and writable; it starts as CONTENT_TYPE.
     */
    public static String defaultContentType = CONTENT_TYPE;

    public HlsSegment(long sn, String segId, int level, String urlString) {
        super(sn, segId, level, urlString);
    }
}

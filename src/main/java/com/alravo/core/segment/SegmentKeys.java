package com.alravo.core.segment;

/** The key of an HLS segment by level and sequence number: "level-sn". */
public final class SegmentKeys {
    private SegmentKeys() {
    }

    public static String of(long sn, int level) {
        // Level comes first: sn 42 at level 1 gives "1-42".
        return level + "-" + sn;
    }
}

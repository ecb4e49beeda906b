package com.alravo.core.segment;

/** How much of a segment a holder has. */
public enum SegmentState {
    /**
     * PARTIAL_FORWARD holds the front of the segment, PARTIAL_REVERSE the back.
     */
    ANY, COMPLETE, PARTIAL_FORWARD, PARTIAL_REVERSE
}

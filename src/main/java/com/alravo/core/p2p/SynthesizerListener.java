package com.alravo.core.p2p;

import com.alravo.core.segment.SegmentBase;

/** What a Synthesizer reports to its scheduler. */
public interface SynthesizerListener {
    void onSynthesizerOutput(SegmentBase segment, SynthesizerInfo info);

    void onSynthesizerAbort(PieceMessage msg);

    /**
     * Output gets the finished segment; abort and error get the piece header.
     */
    void onSynthesizerError(PieceMessage msg, SegmentBase fallbackSegment);
}

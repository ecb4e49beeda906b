package com.alravo.core.p2p;

/** A running transfer held in a SynthesizerRegistry. */
public interface Destroyer {
    /**
     * SegmentStreamListener returns its count of registered stream listeners.
     */
    int activePeers();

    void destroy(String reason);
}

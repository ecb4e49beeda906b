package com.alravo.core.p2p;

import java.util.List;

/** Picks the peers a segment is loaded from: one from the front, one from the back. */
public final class TargetPeersFactory {
    private TargetPeersFactory() {
    }

    public static TargetPeers fromPeer(DataChannelPeer peer) {
        // A single peer fills only the forward side.
        return new TargetPeers(peer, null);
    }

    /**
     * The forward peer holds the whole segment or its front, the reverse peer the whole segment
     * or its back; the two are different peers, and either may be missing.
     */
    public static TargetPeers fromSources(List<DataChannelPeer> full, List<DataChannelPeer> partialForward,
                                          List<DataChannelPeer> partialReverse) {
        // Partial holders come first; full holders only fill a side that is still empty.
        DataChannelPeer forward = !partialForward.isEmpty() ? partialForward.get(0) : null;
        DataChannelPeer reverse = !partialReverse.isEmpty() ? partialReverse.get(0) : null;
        for (DataChannelPeer peer : full) {
            // The inequality keeps one peer from taking both sides. One full peer with no partials
            // sets only forward.
            if (forward == null && peer != reverse) {
                forward = peer;
            } else if (reverse == null && peer != forward) {
                reverse = peer;
            }
        }
        return new TargetPeers(forward, reverse);
    }
}

package com.alravo.core.hls;

import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.PeerChannelPool;
import com.alravo.core.segment.SegmentState;
import com.alravo.core.tracking.PeerEventListener;

/**
 * Peer connection that also tracks which segments the remote peer reports holding.
 */
public final class SegmentCache extends DataChannelPeer {

    /**
     * Stays null until assigned elsewhere; every accessor then treats the peer as holding nothing.
     */
    public SegmentIndex segmentIndex;

    public SegmentCache(String peerId, String remotePeerId, boolean initiator,
                        P2pConfig config, PeerEventListener peerEventListener,
                        boolean superNode, String channel, String privateId,
                        PeerChannelPool channelPool) {
        super(peerId, remotePeerId, initiator, config, peerEventListener, superNode, channel,
                privateId, channelPool);
    }

    /**
     * Check whether the peer has the specified segment in any state.
     *
     * @param peer  The peer to check.
     * @param sn    The segment sequence number.
     * @param level The video level.
     * @return Whether this segment exists.
     */
    public static boolean hasSegment(SegmentCache peer, long sn, int level) {
        SegmentIndex index = peer.segmentIndex;
        if (index != null) {
            return index.matches(sn, level, null, SegmentState.ANY);
        } else {
            return false;
        }
    }

    /**
     * The int size is boxed into the entry; nothing is recorded while segmentIndex is null.
     */
    public final synchronized void addSegment(long sn, int level, String segId,
                                              SegmentState state, int sizeKb) {
        SegmentIndex sc = segmentIndex;
        if (sc != null) {
            sc.putSegment(sn, level, segId, state, sizeKb);
        }
    }

    /**
     * Removes the entry directly, bypassing putSegment's trimming.
     */
    public final void removeSegment(long sn, int level) {
        SegmentIndex sc = segmentIndex;
        if (sc != null) {
            sc.getLevelMap(level).remove(sn);
        }
    }
}

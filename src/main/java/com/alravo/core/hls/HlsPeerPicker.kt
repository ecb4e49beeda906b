package com.alravo.core.hls

import com.alravo.core.p2p.DataChannelPeer
import com.alravo.core.p2p.TargetPeers
import com.alravo.core.p2p.TargetPeersFactory
import com.alravo.core.segment.SegmentState

object HlsPeerPicker {

    /** selects target peers according to the hls segment states */
    fun selectPeers(
        peers: ArrayList<DataChannelPeer>,
        sequence: Long,
        index: Int,
        segId: String?,
        preferSingle: Boolean
    ): TargetPeers {
        // see if a full peer is available
        val fullSourceList =
            filterPeers(peers, SegmentState.COMPLETE, sequence, index, segId)
        // With preferSingle, one complete peer is enough; the first match in peer order wins.
        if (preferSingle && fullSourceList.isNotEmpty()) {
            return TargetPeersFactory.fromPeer(fullSourceList[0])
        }
        // Two complete peers are returned as a pair without looking at partial states.
        if (fullSourceList.size >= 2) {
            // already found two sources with complete segment
            val peerFrom1 = fullSourceList[0]
            val peerFrom2 = fullSourceList[1]
            return TargetPeers(peerFrom1, peerFrom2)
        }

        // see if there's a peer with a partial segment
        val partialForwardSourceList =
            filterPeers(peers, SegmentState.PARTIAL_FORWARD, sequence, index, segId)

        // see if there's a peer with a partial reverse segment
        val partialReverseSourceList =
            filterPeers(peers, SegmentState.PARTIAL_REVERSE, sequence, index, segId)
        // Zero or one complete peer is merged with partial forward and reverse sources.
        return TargetPeersFactory.fromSources(fullSourceList, partialForwardSourceList, partialReverseSourceList)
    }

    fun filterPeers(
        peers: ArrayList<DataChannelPeer>,
        state: SegmentState,
        sequence: Long,
        index: Int,
        segId: String?
    ): ArrayList<DataChannelPeer> {
        val list = ArrayList<DataChannelPeer>()
        for (peer in peers) {
            // A peer matches only when it has a segment index agreeing on sequence, index, segId
            // and state; every entry must be an HlsPeer.
            if ((peer as SegmentCache).segmentIndex
                    ?.matches(sequence, index, segId, state) == true
            ) {
                list.add(peer)
            }
        }
        return list
    }
}

package com.alravo.core.dash

import com.alravo.core.p2p.DataChannelPeer
import com.alravo.core.p2p.TargetPeers
import com.alravo.core.p2p.TargetPeersFactory
import com.alravo.core.segment.SegmentState

object DashPeerPicker {

    /** selects target peers according to the dash segment states */
    fun selectPeers(
        peers: ArrayList<DataChannelPeer>,
        segId: String,
        preferSingle: Boolean
    ): TargetPeers {
        // see if a full peer is available
        val fullSourceList = filterPeers(peers, SegmentState.COMPLETE, segId)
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

        // Zero or one complete peer falls through and is merged with partial sources.
        val peerFromList = fullSourceList

        // see if there's a peer with a partial segment
        val partialForwardSourceList =
            filterPeers(peers, SegmentState.PARTIAL_FORWARD, segId)

        // see if there's a peer with a partial reverse segment
        val partialReverseSourceList =
            filterPeers(peers, SegmentState.PARTIAL_REVERSE, segId)
        val peerToList = partialReverseSourceList
        return TargetPeersFactory.fromSources(peerFromList, partialForwardSourceList, peerToList)
    }

    fun filterPeers(
        peers: ArrayList<DataChannelPeer>,
        state: SegmentState,
        segId: String
    ): ArrayList<DataChannelPeer> {
        val list = ArrayList<DataChannelPeer>()
        for (peer in peers) {
            // Peers with no state store are skipped; every entry must be a DashPeer or the cast
            // throws.
            if ((peer as DashPeer).stateStore?.hasState(segId, state) == true) {
                list.add(peer)
            }
        }
        return list
    }
}

/*
 * A data-channel peer that can carry its own map of segment states, which it records and forgets
 * segment ids in. Both methods do nothing while stateStore is null, so states are tracked only
 * once a map has been assigned.
 */
package com.alravo.core.dash;

import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.PeerChannelPool;
import com.alravo.core.segment.SegmentState;
import com.alravo.core.tracking.PeerEventListener;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DashPeer extends DataChannelPeer {
    /**
     * The constructor leaves this null, so it must be set from outside before putState or
     * removeState have any effect.
     */
    public SegmentStateMap stateStore;

    public DashPeer(final String peerId, final String remotePeerId,
                    final boolean initiator, final P2pConfig config,
                    final PeerEventListener listener, final boolean isServer,
                    final String channelName, final String streamId,
                    final PeerChannelPool sender) {
        super(peerId, remotePeerId, initiator, config, listener, isServer, channelName, streamId, sender);
    }

    /**
     * Synchronized, so concurrent puts on this peer do not interleave their trim loops;
     * removeState takes no lock and depends only on the map's own thread safety.
     */
    public final synchronized void putState(final String segId, final SegmentState st) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        Intrinsics.checkNotNullParameter(st, "state");
        final SegmentStateMap cache = stateStore;
        if (cache != null) {
            cache.states.put(segId, st);
            // a capped map keeps at most 20 entries
            if (cache.capped && cache.states.size() > 20) {
                // Removes the first key the enumeration yields, which can be any entry, including
                // the one just put.
                do {
                    final ConcurrentHashMap<String, SegmentState> states = cache.states;
                    final String nextElement = states.keys().nextElement();
                    states.remove(nextElement);
                } while (cache.states.size() > 20);
            }
        }
    }

    public final void removeState(final String segId) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        final SegmentStateMap cache = stateStore;
        if (cache != null) {
            cache.states.remove(segId);
        }
    }
}

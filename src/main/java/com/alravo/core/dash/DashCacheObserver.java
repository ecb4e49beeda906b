/*
 * Keeps the scheduler's per-segment state index and request counts in step with cache events, and
 * tells connected peers what this node can no longer serve or now holds. All three callbacks work
 * on state shared through the loader: segStateIndex, requestCounter, reverseStats and the peer
 * map. A super node only drops its bookkeeping when a segment leaves memory and never announces a
 * loss. Other nodes announce a loss when a segment leaves disk, or when it leaves memory and the
 * disk cache limit is zero.
 */
package com.alravo.core.dash;

import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.segment.SegmentManager;
import com.alravo.core.segment.SegmentState;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DashCacheObserver implements SegmentManager.Observer {

    public final DashScheduler loader;

    public DashCacheObserver(final DashScheduler loader) {
        this.loader = loader;
    }

    @Override
    public final void onDiskSegmentRemoved(final long sequence, final String segId, final int rangeStart) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        // Only a segment with a recorded state is announced, so a repeated removal of the same id
        // sends nothing after the first.
        if (this.loader.isSuperNode || !this.loader.segStateIndex.hasState(segId, SegmentState.ANY)) {
            return;
        }
        this.loader.segStateIndex.states.remove(segId);
        this.loader.requestCounter.counts.remove(segId);
        // Iterates a snapshot copy, so peers joining or leaving during the loop do not disturb it;
        // the loss goes out with sequence -1 and range 0 rather than the values passed in.
        for (final DataChannelPeer it : new ArrayList<>(this.loader.peers.peerMap.values())) {
            if (it.connected) {
                it.sendLost(-1L, segId, 0);
            }
        }
    }

    @Override
    public final void onMemorySegmentRemoved(final long sequence, final String segId, final int rangeStart) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        if (this.loader.isSuperNode) {
            this.loader.segStateIndex.states.remove(segId);
            this.loader.requestCounter.counts.remove(segId);
            return;
        }
        // A memory removal reaches peers only when the disk cache limit is zero, and then it
        // carries the real sequence and range start.
        if (this.loader.config.getDiskCacheLimit() == 0L) {
            for (final DataChannelPeer it : new ArrayList<>(this.loader.peers.peerMap.values())) {
                if (it.connected) {
                    it.sendLost(sequence, segId, rangeStart);
                }
            }
        }
    }

    @Override
    public final void onSegmentAdded(final String segId, final SegmentBase segment) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        Intrinsics.checkNotNullParameter(segment, "segment");
        if (LogConfig.isDebugEnabled()) {
            Logger2.debug("cacheManager onSegmentAdded " + segId);
        }
        this.loader.reverseStats.remove(segId);
        this.loader.notifyAllPeers(segId, segment.getBufLength(), SegmentState.COMPLETE);
        final SegmentStateMap stateMap = this.loader.segStateIndex;
        // The request count is dropped only on the first change to COMPLETE; a segment already
        // marked complete keeps its counter, though peers are notified again above each time.
        if (!stateMap.hasState(segId, SegmentState.COMPLETE)) {
            stateMap.states.put(segId, SegmentState.COMPLETE);
            // a capped map keeps at most 20 entries
            if (stateMap.capped && stateMap.states.size() > 20) {
                // Removes whichever key the enumeration yields first until 20 remain; for a
                // ConcurrentHashMap that follows hash layout, not insertion order.
                do {
                    final ConcurrentHashMap<String, SegmentState> states = stateMap.states;
                    states.remove(states.keys().nextElement());
                } while (stateMap.states.size() > 20);
            }
            this.loader.requestCounter.counts.remove(segId);
        }
    }
}

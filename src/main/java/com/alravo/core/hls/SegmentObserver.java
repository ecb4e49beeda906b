/*
 * Reacts to segment manager events by keeping the scheduler's segment index, request counts and
 * sequence-number-to-id map in step and by telling connected peers. Removals send sendLost to
 * connected peers from the disk event on ordinary nodes, or from the memory event on ordinary
 * nodes with a disk cache limit of zero; super nodes clear their own state on memory removal
 * without notifying. Additions announce the segment as COMPLETE, record it in the index and then
 * complete its DownloadRegistry entry.
 */
package com.alravo.core.hls;

import com.alravo.core.download.DownloadRegistry;
import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.segment.SegmentKeys;
import com.alravo.core.segment.SegmentManager;
import com.alravo.core.segment.SegmentState;

import java.util.ArrayList;
import java.util.Map;

public final class SegmentObserver implements SegmentManager.Observer {

    public final HlsScheduler owner;

    public SegmentObserver(HlsScheduler owner) {
        this.owner = owner;
    }

    @Override
    public final void onDiskSegmentRemoved(long sn, String segId, int level) {
        owner.lastPrefetchSn = sn;
        if (!owner.isSuperNode) {
            // Only segments the index still holds are cleared and announced, so a disk removal for
            // an unknown segment sends nothing.
            if (SegmentIndex.hasSegment(owner.bitsetManager, sn, level)) {
                owner.bitsetManager.getLevelMap(level).remove(sn);
                Map<Long, Integer> cMap = owner.requestCounter.getOrCreateMap(level);
                cMap.remove(sn);
                owner.snToSegId.remove(sn);
                // segment file is deleted, notify neighbors immediately
                for (DataChannelPeer peer : new ArrayList<>(owner.peers.peerMap.values())) {
                    if (peer.connected) {
                        peer.sendLost(sn, segId, level);
                    }
                }
            }
        }
    }

    @Override
    public final void onMemorySegmentRemoved(long sn, String segId, int level) {
        if (owner.isSuperNode) {
            owner.lastPrefetchSn = sn;
            owner.bitsetManager.getLevelMap(level).remove(sn);
            Map<Long, Integer> cMap = owner.requestCounter.getOrCreateMap(level);
            cMap.remove(sn);
            owner.snToSegId.remove(sn);
        } else {
            // not keeping disk cache, notify neighbors immediately
            if (owner.config.getDiskCacheLimit() == 0) {
                for (DataChannelPeer peer : new ArrayList<>(owner.peers.peerMap.values())) {
                    if (peer.connected) {
                        peer.sendLost(sn, segId, level);
                    }
                }
            }
        }
    }

    @Override
    public final void onSegmentAdded(String segId, SegmentBase segment) {
        if (LogConfig.isEnabled()) {
            Logger2.debug("cacheManager onSegmentAdded " + segment.getSN());
        }
        owner.reverseStats.remove(SegmentKeys.of(segment.getSN(), segment.getLevel()));
        owner.notifyAllPeers(segment.getSN(), segId, segment.getLevel(), segment.getBufLength(),
                SegmentState.COMPLETE);
        {
            SegmentIndex sc = owner.bitsetManager;
            long sn = segment.getSN();
            int level = segment.getLevel();
            SegmentState target = SegmentState.COMPLETE;
            SegmentEntry obj = sc.getLevelMap(level).get(sn);
            if (obj != null) {
                // An entry already COMPLETE is left as is; any other state, or no entry at all, is
                // overwritten as COMPLETE and its request count is dropped.
                if (obj.state != target && obj.state != target) {
                    owner.bitsetManager.putSegment(sn, level, segId, target, null);
                    Map<Long, Integer> cMap = owner.requestCounter.getOrCreateMap(level);
                    cMap.remove(sn);
                }
            } else {
                owner.bitsetManager.putSegment(sn, level, segId, target, null);
                Map<Long, Integer> cMap = owner.requestCounter.getOrCreateMap(level);
                cMap.remove(sn);
            }
        }

        // The registry is completed last, after peers and the index already reflect the new
        // segment.
        DownloadRegistry.complete(segId, segment);
    }
}

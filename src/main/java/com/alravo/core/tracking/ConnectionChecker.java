/*
 * Runs a periodic peer health check. Each run hands the work to the shared TaskExecutor and
 * reposts itself on the main handler 50 s later. The check closes silent peers while more than
 * minConnections + 1 remain. It then sends each still-connected peer a STATS message with the
 * connection count, the prefetch level and a shared-peer list built for that peer.
 */
package com.alravo.core.tracking;

import android.content.Context;

import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.p2p.PeerRegistry;
import com.alravo.core.utils.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonArray;

public final class ConnectionChecker implements Runnable {

    public final TrackerClient tracker;

    public ConnectionChecker(TrackerClient tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        ((TaskExecutor) TaskExecutor.instance.getValue()).execute(() -> checkConnections(tracker));
        // The 50 s delay counts from this post, not from when the background check finishes.
        TrackerClient.mainHandler.postDelayed(this, 50000L);
    }

    public static final void checkConnections(TrackerClient tracker) {
        Logger2.info("start check conns");
        long currentTimeMillis = System.currentTimeMillis();
        Context context = TrackerClient.appContext;
        ArrayList trackers = tracker.listPeers();

        int destCount = tracker.scheduler.peerCount();
        PeerRegistry registry = tracker.scheduler.peers;
        // Iterates a snapshot of the registry, so peers added during the check wait for the next
        // run.
        ArrayList peers = new ArrayList<>(registry.peerMap.values());
        for (int index = 0; index < peers.size(); index++) {
            DataChannelPeer p = (DataChannelPeer) peers.get(index);
            // Pruning stops once the count reaches minConnections + 1. For example, with
            // minConnections 3 and 6 peers, two dead peers are closed (6 to 5 to 4), and any
            // further dead peers are kept.
            if (destCount > tracker.minConnections + 1) {
                long offline1 = 120L;
                // a peer is dead without data exchange for 120 s or without stats for 103 s
                if ((currentTimeMillis - p.lastPieceReceived) / 1000L > offline1 || (currentTimeMillis - p.lastStatsTime) / 1000L >= 103L) {
                    Logger2.warn("close dead peer " + p.remotePeerId + " currentTs " + currentTimeMillis + " dataExchangeTs " + p.lastPieceReceived + " gotStatsTs " + p.lastStatsTime);
                    p.connected = false;
                    p.sendClose(false);
                    destCount = destCount - 1;
                    continue;
                }
            }

            if (p.connected) {
                int level = TrackerClient.prefetchLevel;
                JsonArray sp = tracker.buildSharedPeers(trackers, p, currentTimeMillis);
                Map obj = new LinkedHashMap<>();
                obj.put("event", "STATS");
                // The count reflects peers closed earlier in this loop, so later peers may see a
                // lower total.
                obj.put("total_conns", destCount);
                obj.put("level", level);
                obj.put("shared_peers", sp);
                p.sendJson(obj);
            }

        }
    }
}

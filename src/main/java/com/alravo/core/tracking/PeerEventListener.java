package com.alravo.core.tracking;

import android.content.Context;

import com.alravo.core.geoip.GeoRegion;
import com.alravo.core.p2p.DataChannelPeer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Receives a peer's connection events (the tracker does). Its statics hold the engine-wide
 * settings the tracker hands out and the playback position the proxy sees.
 */
public abstract class PeerEventListener {
    /**
     * Volatile, like the other statics: written and read from different threads without a lock.
     */
    public static volatile Context appContext;
    /** Minimum time in ms a segment takes over HTTP, before peers are tried. */
    public static volatile long BASE_DELAY = 3000;
    /** Expected time in ms of one HTTP segment load. */
    public static volatile long httpLoadTime = 3000;
    /** Whether a segment may be joined from peer and HTTP parts. */
    public static volatile boolean hybridEnabled = true;
    public static volatile boolean skipHaveBroadcast;
    public static volatile boolean skipPlaylistBroadcast;
    public static volatile GeoRegion metadataSetting;
    /** Prefetching from peers runs up to this sn, then starts again at prefetchRestartSn. */
    public static volatile long prefetchEndSn = -1;
    public static volatile long prefetchRestartSn = 0;
    /** The level (variant) the player is playing. */
    public static volatile int prefetchLevel;
    /** The DASH adaptation set the player is playing. */
    public static volatile int adaptationSetIndex;

    /**
     * Called when the data channel opens; TrackerClient ends the peer's pending phase here.
     */
    public abstract void onDataChannelOpen(DataChannelPeer peer);

    /**
     * TrackerClient drops the peer whatever fatal says, and does not close it.
     */
    public abstract void onDataChannelClose(DataChannelPeer peer, boolean fatal);

    /**
     * TrackerClient drops and closes the peer whatever connectFailed says.
     */
    public abstract void onDataChannelFail(DataChannelPeer peer, boolean connectFailed);

    /**
     * TrackerClient drops and closes the peer whatever the two flags say.
     */
    public abstract void onDataChannelTimeout(DataChannelPeer peer, boolean gotSignal, boolean sentSignal);

    public abstract void onDataChannelGetPeers(DataChannelPeer peer);

    /**
     * TrackerClient only adds the peer with its metadata. It does not connect to the peers named
     * in sharedPeers.
     */
    public abstract void onDataChannelMetaData(DataChannelPeer peer, JsonObject metadata, List<Peer> sharedPeers);

    /**
     * These are the peer's own outgoing signals, to be sent through signaling to its remote side.
     */
    public abstract void onDataChannelSignal(DataChannelPeer peer, JsonArray signals);

    /**
     * The signal is either addressed to this node or to be passed on to toPeerId.
     */
    public abstract void onDataChannelPeerSignal(DataChannelPeer peer, String action, String toPeerId, String fromPeerId,
                                                 JsonObject data, String reason, boolean fatal);
}

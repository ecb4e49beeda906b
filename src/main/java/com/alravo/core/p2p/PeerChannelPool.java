package com.alravo.core.p2p;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Answering channels made ahead of time, so a new peer's handshake starts at once. */
public final class PeerChannelPool {
    private final ConcurrentLinkedQueue<PeerChannel> channels = new ConcurrentLinkedQueue<>();
    private final ArrayList<IceServerConfig> iceServers;
    /**
     * A plain int: names stay unique only while create is called from one thread at a time.
     */
    private int count;

    public PeerChannelPool(ArrayList<IceServerConfig> iceServers) {
        this.iceServers = iceServers;
    }

    public Queue<PeerChannel> getChannels() {
        return channels;
    }

    public PeerChannel create() {
        // Names run pool-1, pool-2, and so on. The new channel is not put into the queue here.
        return new PeerChannel("pool-" + (++count), false, null, iceServers);
    }
}

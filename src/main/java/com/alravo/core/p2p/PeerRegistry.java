package com.alravo.core.p2p;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** The connected peers by remote id. */
public final class PeerRegistry {
    public final ConcurrentHashMap<String, DataChannelPeer> peerMap = new ConcurrentHashMap<>();

    /** Peers free to take a request. */
    public List<DataChannelPeer> available() {
        // A fresh list on each call; later changes to the peers are not reflected in it.
        List<DataChannelPeer> list = new ArrayList<>();
        for (DataChannelPeer peer : peerMap.values()) {
            if (peer.isAvailable()) {
                list.add(peer);
            }
        }
        return list;
    }

    public ArrayList<DataChannelPeer> peerList() {
        // A copy, so callers may modify it without touching peerMap.
        return new ArrayList<>(peerMap.values());
    }
}

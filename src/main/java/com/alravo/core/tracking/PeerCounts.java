package com.alravo.core.tracking;

/** Peers asked of the tracker, received from it, and failed, for the request in flight. */
public final class PeerCounts {
    /**
     * doPeersReq sends no new peers request while this is above zero.
     */
    public int requested;
    public int received;
    public int failed;
}

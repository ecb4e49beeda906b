/*
 * Holds a forward peer and a reverse peer, either of which may be null, plus a prefetchTimeout
 * flag that starts false.
 */
package com.alravo.core.p2p;

import kotlin.jvm.internal.Intrinsics;

public final class TargetPeers {
    /**
     * All three fields are mutable and take part in equals and hashCode. An instance changed after
     * it was added to a hash set or used as a map key is no longer found there.
     */
    public DataChannelPeer forwardPeer;
    public DataChannelPeer reversePeer;
    public boolean prefetchTimeout;

    public TargetPeers(DataChannelPeer forwardPeer, DataChannelPeer reversePeer) {
        this.forwardPeer = forwardPeer;
        this.reversePeer = reversePeer;
        this.prefetchTimeout = false;
    }

    /**
     * True only when neither peer is set; the flag plays no part.
     */
    public final boolean isEmpty() {
        return this.forwardPeer == null && this.reversePeer == null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TargetPeers(forwardPeer=");
        sb.append(this.forwardPeer);
        sb.append(", reversePeer=");
        sb.append(this.reversePeer);
        sb.append(", prefetchTimeout=");
        return sb.append(this.prefetchTimeout).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TargetPeers)) {
            return false;
        }
        TargetPeers targetPeers = (TargetPeers) other;
        if (!Intrinsics.areEqual(this.forwardPeer, targetPeers.forwardPeer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reversePeer, targetPeers.reversePeer)) {
            return false;
        }
        return this.prefetchTimeout == targetPeers.prefetchTimeout;
    }

    @Override
    public final int hashCode() {
        DataChannelPeer dataChannelPeer = this.forwardPeer;
        int i = 0;
        int hashCode = (dataChannelPeer == null ? 0 : dataChannelPeer.hashCode()) * 31;
        DataChannelPeer dataChannelPeer2 = this.reversePeer;
        if (dataChannelPeer2 != null) {
            i = dataChannelPeer2.hashCode();
        }
        return (this.prefetchTimeout ? 1231 : 1237) + ((hashCode + i) * 31);
    }
}

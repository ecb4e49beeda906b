package com.alravo.core.p2p;

/** A peer's network (ASN) and country. */
public final class PeerRegion {
    public final String asn;
    public final String country;

    /**
     * Same shape as GeoRegion, but describes a remote peer.
     */
    public PeerRegion(String asn, String country) {
        this.asn = asn;
        this.country = country;
    }
}

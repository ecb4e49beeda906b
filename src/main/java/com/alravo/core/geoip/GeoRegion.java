package com.alravo.core.geoip;

/** This client's network (ASN) and country, as the tracker reports it. */
public final class GeoRegion {
    public final String asn;
    public final String country;

    /**
     * Both fields are final; a different region means a new instance.
     */
    public GeoRegion(String asn, String country) {
        this.asn = asn;
        this.country = country;
    }
}

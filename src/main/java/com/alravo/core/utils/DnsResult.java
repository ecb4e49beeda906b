package com.alravo.core.utils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * DNS resolution result with addresses and TTL information
 */
public final class DnsResult {

    /**
     * Either value may be null. A null ttl means the response carried none.
     */
    public final List addresses;

    public final Long ttl;

    public DnsResult(List addresses, Long ttl) {
        this.addresses = addresses;
        this.ttl = ttl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DnsResult)) {
            return false;
        }
        DnsResult dnsResult = (DnsResult) obj;
        return Intrinsics.areEqual(this.addresses, dnsResult.addresses) && Intrinsics.areEqual(this.ttl, dnsResult.ttl);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.addresses.hashCode() * 31;
        Long l = this.ttl;
        return hashCode + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        return "DnsResult(addresses=" + this.addresses + ", ttl=" + this.ttl + ")";
    }
}

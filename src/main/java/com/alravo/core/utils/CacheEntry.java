package com.alravo.core.utils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cached addresses together with the time they stop being valid.
 */
public final class CacheEntry {
    
    public final List addresses;
    
    public final long expireTime;

    public CacheEntry(List addresses, long expireTime) {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        this.addresses = addresses;
        this.expireTime = expireTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheEntry)) {
            return false;
        }
        CacheEntry cacheEntry = (CacheEntry) obj;
        return Intrinsics.areEqual(this.addresses, cacheEntry.addresses) && this.expireTime == cacheEntry.expireTime;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields in the same order equals compares them.
        return Long.hashCode(this.expireTime) + this.addresses.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "CacheEntry(addresses=" + this.addresses + ", expireTime=" + this.expireTime + ')';
    }
}

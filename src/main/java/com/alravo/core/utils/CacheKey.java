package com.alravo.core.utils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cache lookup key. Two keys are equal exactly when their hostnames are equal, so entries are
 * keyed by exact hostname text.
 */
public final class CacheKey {
    
    public final String hostname;

    public CacheKey(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        this.hostname = hostname;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        return Intrinsics.areEqual(this.hostname, cacheKey.hostname);
    }

    @Override
    public final int hashCode() {
        return this.hostname.hashCode();
    }

    @Override
    public final String toString() {
        return "CacheKey(hostname=" + this.hostname + ')';
    }
}

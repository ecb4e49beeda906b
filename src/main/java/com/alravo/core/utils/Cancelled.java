package com.alravo.core.utils;

import kotlin.jvm.internal.Intrinsics;

/**
 * The lookup result for a provider whose request was cancelled.
 */
public final class Cancelled extends DnsLookupResult {
    public final CachingFallbackDns$DoHProvider provider;

    public Cancelled(CachingFallbackDns$DoHProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.provider = provider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Cancelled) && this.provider == ((Cancelled) obj).provider;
    }

    @Override
    public final int hashCode() {
        return this.provider.hashCode();
    }

    @Override
    public final String toString() {
        return "Cancelled(provider=" + this.provider + ")";
    }
}

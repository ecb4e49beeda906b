/*
 * DnsLookupResult variant holding only a DoH provider. Two instances are equal when their provider
 * fields are the same reference, and hashCode comes from that provider alone.
 */
package com.alravo.core.utils;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyResult extends DnsLookupResult {
    public final CachingFallbackDns$DoHProvider provider;

    public EmptyResult(CachingFallbackDns$DoHProvider provider) {
        super();
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.provider = provider;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyResult)) {
            return false;
        }
        EmptyResult otherEmptyResult = (EmptyResult) other;
        return this.provider == otherEmptyResult.provider;
    }

    @Override
    public final int hashCode() {
        return this.provider.hashCode();
    }

    @Override
    public final String toString() {
        return "Empty(provider=" + this.provider + ")";
    }
}

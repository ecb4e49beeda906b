package com.alravo.core.utils;

import kotlin.jvm.internal.Intrinsics;

/**
 * The lookup result for a provider that answered but whose every address was filtered out. The
 * unfiltered result is kept.
 */
public final class AllFiltered extends DnsLookupResult {
    public final CachingFallbackDns$DoHProvider provider;
    public final DnsResult result;

    public AllFiltered(CachingFallbackDns$DoHProvider provider, DnsResult dnsResult) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(dnsResult, "result");
        this.provider = provider;
        this.result = dnsResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllFiltered)) {
            return false;
        }
        AllFiltered allFiltered = (AllFiltered) obj;
        // Providers are compared by identity.
        return this.provider == allFiltered.provider && Intrinsics.areEqual(this.result, allFiltered.result);
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode() + (this.provider.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AllFiltered(provider=" + this.provider + ", result=" + this.result + ")";
    }
}

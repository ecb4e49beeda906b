/*
 * DnsLookupResult variant pairing a DoH provider with its DnsResult. Both fields must be non-null,
 * and equality needs the same provider reference plus results that are equal under their own
 * equals.
 */
package com.alravo.core.utils;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends DnsLookupResult {
    public final CachingFallbackDns$DoHProvider provider;
    public final DnsResult result;

    public SuccessResult(CachingFallbackDns$DoHProvider provider, DnsResult result) {
        super();
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(result, "result");
        this.provider = provider;
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult)) {
            return false;
        }
        SuccessResult otherSuccessResult = (SuccessResult) other;
        if (this.provider != otherSuccessResult.provider) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, otherSuccessResult.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the provider hash and the result hash with a multiplier of 31, so both fields
        // used by equals feed the hash.
        int result = this.provider.hashCode();
        result = result * 31 + this.result.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Success(provider=" + this.provider + ", result=" + this.result + ")";
    }
}

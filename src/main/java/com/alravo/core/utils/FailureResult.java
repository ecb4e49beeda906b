/*
 * DnsLookupResult variant pairing a DoH provider with an exception. Both must be non-null, and
 * equals, hashCode and toString are derived from the two fields.
 */
package com.alravo.core.utils;

import kotlin.jvm.internal.Intrinsics;

public final class FailureResult extends DnsLookupResult {
    public final CachingFallbackDns$DoHProvider provider;
    public final Exception error;

    public FailureResult(CachingFallbackDns$DoHProvider provider, Exception error) {
        super();
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(error, "error");
        this.provider = provider;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailureResult)) {
            return false;
        }
        FailureResult otherFailureResult = (FailureResult) other;
        // Providers are compared by reference and errors by equals. Exception does not override
        // equals, so unless a subclass does, errors match only when they are the same object.
        if (this.provider != otherFailureResult.provider) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, otherFailureResult.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.provider.hashCode();
        // Uses the usual multiplier of 31, so the same provider with a different error normally
        // hashes differently.
        result = result * 31 + this.error.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Failure(provider=" + this.provider + ", error=" + this.error + ")";
    }
}

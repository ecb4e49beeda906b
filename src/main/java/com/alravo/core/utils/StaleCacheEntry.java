/*
 * Value holder pairing a list of addresses with the time it was last updated. Equality, hashing
 * and text form cover both fields, so two entries match only when their lists are equal and their
 * timestamps are identical.
 */
package com.alravo.core.utils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StaleCacheEntry {
    public final List addresses;
    public final long lastUpdatedTime;

    public StaleCacheEntry(List addresses, long lastUpdatedTime) {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        this.addresses = addresses;
        this.lastUpdatedTime = lastUpdatedTime;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StaleCacheEntry(");
        sb.append("addresses=").append(this.addresses).append(", ");
        sb.append("lastUpdatedTime=").append(this.lastUpdatedTime);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        int addressesHash = this.addresses.hashCode() * 31;
        // Folds the 64-bit time into 32 bits the way Long.hashCode does: for lastUpdatedTime = (1L
        // << 32) | 5, the high word 1 is XORed into the low word, giving 4 after the int cast.
        long timeHash = this.lastUpdatedTime ^ this.lastUpdatedTime >>> 32;
        return addressesHash + (int) timeHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StaleCacheEntry)) {
            return false;
        }
        StaleCacheEntry otherStaleCacheEntry = (StaleCacheEntry) other;
        if (!Intrinsics.areEqual(this.addresses, otherStaleCacheEntry.addresses)) {
            return false;
        }
        if (this.lastUpdatedTime != otherStaleCacheEntry.lastUpdatedTime) {
            return false;
        }
        return true;
    }
}

/*
 * Immutable pair of a segment and its HTTP load time, with value equality over both fields.
 */
package com.alravo.core.p2p;

import com.alravo.core.segment.SegmentBase;

import kotlin.jvm.internal.Intrinsics;

public final class SynthesizerExtra {

    public final SegmentBase segment;
    public final long httpLoadTime;

    /**
     * A null segment is rejected here, and hashCode relies on that, since it calls
     * segment.hashCode without a null check.
     */
    public SynthesizerExtra(SegmentBase segment, long httpLoadTime) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        this.segment = segment;
        this.httpLoadTime = httpLoadTime;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SynthesizerExtra(segment=");
        sb.append(this.segment);
        sb.append(", httpLoadTime=");
        return sb.append(this.httpLoadTime).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SynthesizerExtra)) {
            return false;
        }
        SynthesizerExtra synthesizerExtra = (SynthesizerExtra) other;
        if (!Intrinsics.areEqual(this.segment, synthesizerExtra.segment)) {
            return false;
        }
        return this.httpLoadTime == synthesizerExtra.httpLoadTime;
    }

    @Override
    public final int hashCode() {
        // Multiplies the segment hash by 31, then adds the time folded to 32 bits by XOR of its
        // high and low halves, as Long.hashCode does; a time of 0 adds nothing.
        int hashCode = this.segment.hashCode() * 31;
        long j = this.httpLoadTime;
        return ((int) (j ^ (j >>> 32))) + hashCode;
    }
}

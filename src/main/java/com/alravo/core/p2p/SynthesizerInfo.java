/*
 * Immutable record of four numbers (speed, time, http and p2p), compared field by field.
 */
package com.alravo.core.p2p;


public final class SynthesizerInfo {

    public final int speed;
    public final long time;
    public final int http;
    public final int p2p;

    public SynthesizerInfo(int speed, long time, int http, int p2p) {
        this.speed = speed;
        this.time = time;
        this.http = http;
        this.p2p = p2p;
    }

    /**
     * Folds the fields in order with multiplier 31, after the time is reduced to 32 bits by XOR of
     * its halves. Speed 1 with the rest 0 gives ((31 + 0) * 31 + 0) * 31 + 0 = 29791.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.speed * 31;
        long j = this.time;
        return this.p2p + ((this.http + ((((int) (j ^ (j >>> 32))) + hashCode) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SynthesizerInfo(speed=");
        sb.append(this.speed);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", http=");
        sb.append(this.http);
        sb.append(", p2p=");
        return sb.append(this.p2p).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SynthesizerInfo)) {
            return false;
        }
        SynthesizerInfo synthesizerInfo = (SynthesizerInfo) other;
        if (this.speed != synthesizerInfo.speed) {
            return false;
        }
        if (this.time != synthesizerInfo.time) {
            return false;
        }
        if (this.http != synthesizerInfo.http) {
            return false;
        }
        return this.p2p == synthesizerInfo.p2p;
    }
}

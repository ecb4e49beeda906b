/*
 * Wraps an AtomicBoolean as a flag that threads can claim once. trySet and tryUnset change it only
 * from the expected state using compare-and-set, so when several threads race, exactly one of them
 * gets true.
 */
package com.zenvovel.ads.atomic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.concurrent.atomic.AtomicBoolean;


public final class OneShotFlag {
    private final boolean initialValue;
    private final AtomicBoolean flag;

    public OneShotFlag() {
        this(false);
    }

    public OneShotFlag(boolean initialValue) {
        this.initialValue = initialValue;
        this.flag = new AtomicBoolean(initialValue);
    }

    public final boolean isSet() {
        return this.flag.get();
    }

    public final void setOrThrow() {
        if (!trySet()) {
            throw new IllegalArgumentException("Flag is already set");
        }
    }

    /**
     * Restores the constructor's value rather than false. A flag built with true therefore reads
     * as set again after reset, and trySet fails until tryUnset runs.
     */
    public final void reset() {
        this.flag.set(this.initialValue);
    }

    public final boolean trySet() {
        return this.flag.compareAndSet(false, true);
    }

    public final boolean tryUnset() {
        return this.flag.compareAndSet(true, false);
    }

    /**
     * Bit 1 of mask marks the argument as omitted; the flag then starts false, like the
     * no-argument constructor.
     */
    public OneShotFlag(boolean initialValue, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : initialValue);
    }
}

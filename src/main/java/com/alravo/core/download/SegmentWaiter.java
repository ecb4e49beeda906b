/*
 * A one-time handoff of a segment from a completing thread to a waiting one. The static map and
 * lock hold pending waiters by key. Each waiter's own lock and condition guard its segment field,
 * which complete sets and awaitSegment reads.
 */
package com.alravo.core.download;

import com.alravo.core.segment.SegmentBase;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class SegmentWaiter {
    public static final HashMap<String, List<SegmentWaiter>> pendingWaiters = new HashMap<>();
    public static final Object pendingLock = new Object();

    public final ReentrantLock lock = new ReentrantLock();
    public final Condition available;
    public SegmentBase segment;

    public SegmentWaiter() {
        available = lock.newCondition();
    }

    /**
     * Returns the segment, or null if none arrived by the deadline; a timeout of zero or less
     * returns at once.
     */
    public final SegmentBase awaitSegment(final long timeoutMs) {
        try {
            final ReentrantLock lock = this.lock;
            lock.lock();
            try {
                final long deadline = System.currentTimeMillis() + timeoutMs;
                // The remaining time is recomputed after each wakeup, so a spurious wakeup at 200
                // ms into a 500 ms wait leads to 300 ms more waiting.
                while (this.segment == null) {
                    final long remaining = deadline - System.currentTimeMillis();
                    if (remaining <= 0) {
                        break;
                    }
                    if (!this.available.await(remaining, TimeUnit.MILLISECONDS)) {
                        break;
                    }
                }
                return this.segment;
            } finally {
                lock.unlock();
            }
        } catch (final InterruptedException e) {
            // the interrupt is passed on without being declared
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}

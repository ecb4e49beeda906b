/*
 * Lets threads wait on a key for a segment and hands the segment to all of them when it arrives.
 * register appends a new waiter to the key's list in the shared map, and complete takes out the
 * whole list and signals each waiter. A waiter registered after complete has run starts a new
 * list, which only a later complete releases.
 */
package com.alravo.core.download;

import com.alravo.core.segment.SegmentBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

public abstract class DownloadRegistry {

    public static SegmentWaiter register(final String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        final SegmentWaiter segmentWaiter = new SegmentWaiter();
        synchronized (SegmentWaiter.pendingLock) {
            final HashMap<String, List<SegmentWaiter>> pendingWaiters = SegmentWaiter.pendingWaiters;
            List<SegmentWaiter> waiterList = pendingWaiters.get(key);
            if (waiterList == null) {
                waiterList = new ArrayList<SegmentWaiter>();
                pendingWaiters.put(key, waiterList);
            }
            waiterList.add(segmentWaiter);
        }
        return segmentWaiter;
    }

    public static void complete(final String key, final SegmentBase segment) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(segment, "obj");
        List<SegmentWaiter> waiters;
        synchronized (SegmentWaiter.pendingLock) {
            // The list is taken out under pendingLock, and waiters are signalled afterwards, each
            // under its own lock, so the two locks are never held together.
            waiters = SegmentWaiter.pendingWaiters.remove(key);
        }
        if (waiters != null) {
            for (final SegmentWaiter waiter : waiters) {
                final ReentrantLock lock = waiter.lock;
                lock.lock();
                try {
                    waiter.segment = segment;
                    waiter.available.signalAll();
                } finally {
                    lock.unlock();
                }
            }
        }
    }
}

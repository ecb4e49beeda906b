/*
 * In-memory store of segments keyed by segment id, built on InsertionOrderCache with a maxSize.
 * When the base cache evicts an entry, the eviction hook updates the owning SegmentCache's byte
 * counter and notifies its observer.
 */
package com.alravo.core.segment;

import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.utils.InsertionOrderCache;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentMemoryCache extends InsertionOrderCache {
    public final SegmentCache owner;

    public SegmentMemoryCache(int maxSize, SegmentCache owner) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    public final void onEvicted(Object keyObject, Object valueObject) {
        String key = (String) keyObject;
        SegmentBase oldValue = (SegmentBase) valueObject;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        if (LogConfig.isEnabled()) {
            Logger2.debug("memoryCache removed segId " + key);
        }
        // Subtracting the evicted buffer length keeps memorySize tracking the bytes still cached,
        // so evicting a 1000-byte segment lowers it by 1000.
        owner.memorySize.addAndGet(-oldValue.getBufLength());
        SegmentManager.Observer observer = owner.observer;
        // With no observer set, an eviction only adjusts the counter.
        if (observer != null) {
            observer.onMemorySegmentRemoved(oldValue.getSN(), oldValue.getSegId(), oldValue.getLevel());
        }
    }
}

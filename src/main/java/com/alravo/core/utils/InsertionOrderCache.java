package com.alravo.core.utils;

import com.alravo.core.segment.SegmentBase;

import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bounded insertion-ordered map; entries dropped from it are passed to onEvicted.
 */
public abstract class InsertionOrderCache {

    public final int maxSize;
    public final InsertionOrderCache$map$1 map;

    /**
     * Every entry stored in the map counts toward maxSize.
     */
    public InsertionOrderCache(int maxSize) {
        this.maxSize = maxSize;
        this.map = new InsertionOrderCache$map$1(this);
    }

    public final Object get(String key) {
        Object obj;
        synchronized (this) {
            obj = this.map.get(key);
        }
        return obj;
    }

    /**
     * A put that pushes the size past maxSize triggers onEvicted, through removeEldestEntry, while
     * the lock is held.
     */
    public final Object put(String key, SegmentBase base) {
        Object put;
        synchronized (this) {
            put = this.map.put(key, base);
        }
        return put;
    }

    public abstract void onEvicted(Object key, Object value);

    public final int size() {
        int size;
        synchronized (this) {
            size = this.map.size();
        }
        return size;
    }

    // A target of -1 empties the cache
    public final void trimTo(int targetSize) {
        synchronized (this) {
            // A target of -1 empties the cache. Any other negative target also evicts everything.
            // With a target of 3 and 5 entries, the two oldest entries are evicted.
            while ((targetSize != -1 || !this.map.isEmpty()) && (targetSize < 0 || this.map.size() > targetSize)) {
                Set<Map.Entry<Object, Object>> entries = this.map.entrySet();
                Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");
                Map.Entry entry = (Map.Entry) CollectionsKt.firstOrNull(entries);
                if (entry == null) {
                    break;
                }
                Object key = entry.getKey();
                Object value = entry.getValue();
                this.map.remove(key);
                // The entry is removed before onEvicted runs, so the callback never sees it still
                // in the map.
                onEvicted(key, value);
            }
        }
    }

    @Override
    public final String toString() {
        String str;
        synchronized (this) {
            str = "InsertionOrderCache(size=" + this.map.size() + ", maxSize=" + this.maxSize + ", entries=" + this.map + ")";
        }
        return str;
    }
}

package com.alravo.core.p2p;

import com.alravo.core.segment.SegmentStreamListener;

import java.util.LinkedHashMap;

/** Running transfers by segment key ("level-sn"). */
public final class SynthesizerRegistry {
    /**
     * Insertion-ordered. It is public, but only the synchronized methods below hold the lock.
     */
    public final LinkedHashMap<String, Destroyer> items = new LinkedHashMap<>();

    public synchronized Destroyer get(String key) {
        return items.get(key);
    }

    public synchronized void set(String key, Destroyer value) {
        items.put(key, value);
    }

    /**
     * A SegmentStreamListener is itself a Destroyer; setting a second one under the same key
     * replaces the first.
     */
    public synchronized void addListener(String key, SegmentStreamListener listener) {
        set(key, listener);
    }

    public synchronized void remove(String key) {
        items.remove(key);
    }
}

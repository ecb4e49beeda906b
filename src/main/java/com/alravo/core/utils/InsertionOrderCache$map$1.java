package com.alravo.core.utils;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Backing map for InsertionOrderCache. Its third constructor argument, false, keeps insertion
 * order, so a get never moves an entry.
 */
public final class InsertionOrderCache$map$1 extends LinkedHashMap<Object, Object> {
    final InsertionOrderCache this$0;

    public InsertionOrderCache$map$1(InsertionOrderCache cache) {
        super(16, 0.75f, false);
        this.this$0 = cache;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<Object, Object> entry) {
        // This runs after each put. Once the size exceeds maxSize, the oldest entry is reported to
        // onEvicted and then dropped. With maxSize 2, a third put evicts the first key.
        boolean z = size() > this.this$0.maxSize;
        if (z && entry != null) {
            this.this$0.onEvicted(entry.getKey(), entry.getValue());
        }
        return z;
    }

    public Set<Map.Entry<Object, Object>> getEntries() {
        return super.entrySet();
    }

    public Set<Object> getKeys() {
        return super.keySet();
    }

    public int getSize() {
        return super.size();
    }

    public Collection<Object> getValues() {
        return super.values();
    }

    @Override
    public final Set<Map.Entry<Object, Object>> entrySet() {
        return getEntries();
    }

    @Override
    public final Set<Object> keySet() {
        return getKeys();
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Collection<Object> values() {
        return getValues();
    }
}

package com.alravo.core.utils;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

/**
 * An insertion-ordered set that drops its oldest elements to stay below maxSize.
 */
public final class LimitedLinkedHashSet<T> extends LinkedHashSet<T> {
    private final int maxSize;

    public LimitedLinkedHashSet(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized boolean add(T t) {
        // Eviction happens before the insert, so the set never grows past maxSize. Re-adding a
        // present element at capacity still evicts the oldest one.
        while (size() >= this.maxSize) {
            remove(iterator().next());
        }
        return super.add(t);
    }

    @Override
    public synchronized boolean addAll(Collection<? extends T> collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        boolean z = false;
        for (T element : collection) {
            if (add(element)) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public synchronized void clear() {
        super.clear();
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public synchronized boolean remove(Object obj) {
        boolean remove = super.remove(obj);
        // After a removal, the set is trimmed again so it stays below maxSize.
        while (size() >= this.maxSize) {
            remove(iterator().next());
        }
        return remove;
    }

    @Override
    public final int size() {
        return getSize();
    }
}

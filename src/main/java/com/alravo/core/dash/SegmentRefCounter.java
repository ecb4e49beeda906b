/*
 * Counts references per segment id. release lowers a count by one and deletes the entry instead of
 * storing zero, so 3 becomes 2 and 1 removes the id. Releasing an id that has no entry does
 * nothing.
 */
package com.alravo.core.dash;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentRefCounter {
    public final ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<>();

    public final void release(String segId) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        if (counts.containsKey(segId)) {
            Integer num = (Integer) counts.get(segId);
            if (num != null) {
                int intValue = num.intValue();
                if (intValue == 1) {
                    counts.remove(segId);
                    return;
                } else {
                    counts.put(segId, intValue - 1);
                    return;
                }
            }
            return;
        }
    }
}

/*
 * Maps segment ids to their SegmentState, can be seeded with ids marked COMPLETE, and answers
 * whether an id is in a given state. The capped flag is only stored here; callers that insert
 * entries check it and trim.
 */
package com.alravo.core.dash;

import com.alravo.core.segment.SegmentState;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentStateMap {
    public final ConcurrentHashMap<String, SegmentState> states;
    
    public final boolean capped;

    public SegmentStateMap(boolean capped, final Set<String> preloaded) {
        this.capped = capped;
        this.states = new ConcurrentHashMap<>();
        if (preloaded != null) {
            for (final String segId : preloaded) {
                this.states.put(segId, SegmentState.COMPLETE);
            }
        }
    }

    public final boolean hasState(final String segId, final SegmentState state) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        Intrinsics.checkNotNullParameter(state, "state");
        // ANY matches any recorded id; for other states an unknown id reads as null and never
        // matches.
        if (state == SegmentState.ANY) {
            return this.states.containsKey(segId);
        }
        final SegmentState current = this.states.get(segId);
        return current == state;
    }

}

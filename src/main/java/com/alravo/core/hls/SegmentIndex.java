/*
 * Tracks, per video level, which segment sequence numbers are known and in what SegmentState, in
 * maps created on first access. It can be seeded from a level-to-sequence-number table and
 * exported back to one holding only COMPLETE entries, and with trimOld set it drops older entries
 * as new ones arrive.
 */
package com.alravo.core.hls;

import com.alravo.core.segment.SegmentState;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SegmentIndex {

    public final ConcurrentHashMap<Integer, Map<Long, SegmentEntry>> levels =
            new ConcurrentHashMap<>();
    public final boolean trimOld;

    public SegmentIndex(boolean trimOld, Map<Integer, Long[]> completedSegments) {
        this.trimOld = trimOld;
        if (completedSegments != null) {
            for (Map.Entry<Integer, Long[]> entry : completedSegments.entrySet()) {
                // Negative levels are skipped; seeded entries are COMPLETE with no segId or size,
                // which lets them pass any segId check in matches.
                if (entry.getKey() >= 0) {
                    ConcurrentHashMap<Long, SegmentEntry> levelMap = new ConcurrentHashMap<>();
                    for (Long sn : entry.getValue()) {
                        levelMap.put(sn, new SegmentEntry(null, SegmentState.COMPLETE, null));
                    }
                    levels.put(entry.getKey(), levelMap);
                }
            }
        }
    }

    public final Map<Long, SegmentEntry> getLevelMap(int level) {
        Map<Long, SegmentEntry> map = levels.get(level);
        if (map == null) {
            map = new ConcurrentHashMap<>();
            levels.put(level, map);
        }
        return map;
    }

    public final boolean matches(long sn, int level, String segId,
                                 SegmentState state) {
        SegmentEntry obj = getLevelMap(level).get(sn);
        if (obj == null) {
            return false;
        }
        // check segId
        if (segId != null && obj.segId != null && !obj.segId.equals(segId)) {
            return false;
        }
        // check state
        if (state == SegmentState.ANY) {
            return true;
        }
        return obj.state == state;
    }

    // Whether the index holds the segment in any state.
    public static boolean hasSegment(SegmentIndex index, long sn, int level) {
        return index.matches(sn, level, null, SegmentState.ANY);
    }

    public final void putSegment(long sn, int level, String segId, SegmentState state,
                                 Integer size) {
        getLevelMap(level).put(sn, new SegmentEntry(segId, state, size));
        if (trimOld) {
            // Trimming drops the entry 20 below the one just added from every level; adding 25
            // removes 5, while adding 20 or less gives a key of zero or below and trims nothing.
            long key = sn - 20;
            if (key > 0) {
                for (Map.Entry<Integer, Map<Long, SegmentEntry>> e : levels.entrySet()) {
                    e.getValue().remove(key);
                    // A level left holding more than 60 entries is cleared entirely, including the
                    // entry just added when it is in that level.
                    if (e.getValue().size() > 60) {
                        e.getValue().clear();
                    }
                }
            }
        }
    }

    public final LinkedHashMap<Integer, Long[]> getCompletedSegments() {
        LinkedHashMap<Integer, Long[]> result = new LinkedHashMap<>();
        for (Map.Entry<Integer, Map<Long, SegmentEntry>> e : levels.entrySet()) {
            Integer level = e.getKey();
            Map<Long, SegmentEntry> segsMap = e.getValue();
            List<Long> list = new ArrayList<>();
            for (Map.Entry<Long, SegmentEntry> segEntry : segsMap.entrySet()) {
                if (segEntry.getValue().state == SegmentState.COMPLETE) {
                    list.add(segEntry.getKey());
                }
            }
            // Every level appears in the result, with an empty array when none of its entries is
            // COMPLETE.
            Long[] snArray = list.toArray(new Long[0]);
            result.put(level, snArray);
        }
        return result;
    }
}

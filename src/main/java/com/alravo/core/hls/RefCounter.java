/*
 * Keeps per-level reference counts keyed by sequence number. release decrements a count and
 * removes the entry when it reaches one, so no zero counts are stored; releasing an unknown
 * sequence number changes nothing, though it still creates an empty map for that level.
 */
package com.alravo.core.hls;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

public final class RefCounter {
    public final ConcurrentHashMap<Integer, Map<Long, Integer>> counts = new ConcurrentHashMap<>();

    public final Map<Long, Integer> getOrCreateMap(int level) {
        Map<Long, Integer> map = counts.get(level);
        if (map == null) {
            map = new ConcurrentHashMap<>();
            counts.put(level, map);
        }
        return map;
    }

    public final void release(long sn, int level) {
        Map<Long, Integer> map = getOrCreateMap(level);
        Integer cur = map.get(sn);
        if (cur != null) {
            int v = cur;
            if (v == 1) {
                map.remove(sn);
            } else {
                map.put(sn, v - 1);
            }
        }
    }
}

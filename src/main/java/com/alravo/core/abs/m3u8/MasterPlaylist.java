/*
 * Reduces a master playlist's variants to a list of distinct host strings plus read-only
 * attributes; the variants are sorted by bitrate first, so hosts run from lowest to highest
 * bitrate, and the variants themselves are not kept.
 */
package com.alravo.core.abs.m3u8;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Hls master playlist info.
 */

public final class MasterPlaylist extends HlsPlaylist {
    public static final MasterPlaylist EMPTY = new MasterPlaylist("", Collections.emptyList(), false, Collections.emptyMap());

    /**
     * The variant urls without scheme and query, without duplicates
     */
    public final List hosts;

    public final Map attributes;

    public MasterPlaylist(String url, List variants, boolean hasIndependentSegments, Map attributes) {
        super(url, hasIndependentSegments);
        // Sorts the caller's list in place, so the passed list is reordered as a side effect.
        Collections.sort(variants);
        List unmodifiableList = Collections.unmodifiableList(variants);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < unmodifiableList.size(); i++) {
            HlsVariant hlsVariant = (HlsVariant) unmodifiableList.get(i);
            String host = hlsVariant.uri.toString().split("\\?")[0].replaceFirst("^https?://", "");
            if (!arrayList.contains(host)) {
                arrayList.add(host);
            }
        }
        this.hosts = Collections.unmodifiableList(arrayList);
        // An unmodifiable view, so later changes the caller makes to its map still show through.
        this.attributes = Collections.unmodifiableMap(attributes);
    }
}

/*
 * Value holder for a parsed media playlist that stores its constructor arguments as public fields
 * and passes the url and independent-segments flag to HlsPlaylist; only the segment list is
 * wrapped read-only.
 */
package com.alravo.core.abs.m3u8;

import java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MediaPlaylist extends HlsPlaylist {

    /**
     * The playlist duration in microseconds.
     */
    public final long durationUs;

    /**
     * The target duration in microseconds.
     */
    public final long targetDurationUs;

    public final boolean hasEndList;

    /**
     * List of all segments
     */
    public final List segments;

    public final HashMap keys;

    public final long mediaSequence;

    public final String baseUrl;

    public MediaPlaylist(String url, long durationUs, long targetDurationUs, boolean hasIndependentSegments,
                         boolean hasEndList, ArrayList segments,
                         HashMap keys, long mediaSequence, String baseUrl) {
        super(url, hasIndependentSegments);
        this.durationUs = durationUs;
        this.targetDurationUs = targetDurationUs;
        this.hasEndList = hasEndList;
        // Read-only view over the caller's ArrayList, so changes the caller makes afterwards still
        // appear here.
        this.segments = Collections.unmodifiableList(segments);
        // Stored by reference and left mutable, unlike segments.
        this.keys = keys;
        this.mediaSequence = mediaSequence;
        this.baseUrl = baseUrl;
        // The guard is needed because CollectionsKt.last throws NoSuchElementException on an empty
        // list; a last element that is not a Segment still fails the cast and aborts construction.
        if (!segments.isEmpty()) {
            // Reads the last segment's start time; the value is not used.
            long lastStartTimeUs = ((Segment) CollectionsKt.last((List) segments)).relativeStartTimeUs;
        }
    }
}

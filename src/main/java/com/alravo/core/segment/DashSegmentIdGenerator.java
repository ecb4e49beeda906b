package com.alravo.core.segment;

/**
 * Gives the ID under which a DASH segment (URL plus byte range) is cached and shared.
 */
public interface DashSegmentIdGenerator {
    /**
     * range may be null or empty; the default generator then returns the url alone.
     */
    String onSegmentId(String url, String range);
}

package com.alravo.core.segment;

/** DashSegment's (empty) companion. */
public final class DashSegmentCompanion {
}

/*
 * Models one DASH media segment addressed by URL plus byte range. Its id is computed once at
 * construction by the config's DASH segment id generator, and the content-type default is a static
 * value shared by every instance.
 */
package com.alravo.core.segment;

import com.alravo.core.p2p.P2pConfig;

import kotlin.jvm.internal.Intrinsics;

public class DashSegment extends SegmentBase {
    /**
     * Mutable and static, so a change made through setDefaultContentType is seen by every
     * DashSegment.
     */
    public static String defaultContentType = "video/mp4";
    public static final DashSegmentCompanion Companion = new DashSegmentCompanion();
    private final String range;

    public DashSegment(int level, String urlString, String range, P2pConfig config) {
        // The generator receives both URL and range, so it can give different ranges of one URL
        // different ids.
        super(-1L, config.getDashSegmentIdGenerator().onSegmentId(urlString, range), level, urlString);
        this.range = range;
    }

    public static final void setDefaultContentType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        defaultContentType = str;
    }

    public static final String getDefaultContentType() {
        return defaultContentType;
    }

    @Override
    public String getContentType() {
        return super.getContentType();
    }

    public final String getRange() {
        return this.range;
    }

    public DashSegment() {
        // Builds a placeholder with an empty URL and range and a freshly built default config.
        this(0, "", "", new P2pConfig.Builder().build());
    }

    @Override
    public void setContentType(String contentType) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        super.setContentType(contentType);
    }

    @Override
    public String toString() {
        return "DashSegment{" + ", SN=" + this.getSN() + ", segId='" + this.getSegId() + "'}";
    }
}

/*
 * Derives an HLS segment id from the URL alone. The query string and a leading http or https
 * scheme are removed, and the byte range, if there is one, is appended after a pipe. As a result,
 * the same path under different query tokens maps to one id.
 */
package com.alravo.core.segment;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StrictHlsSegmentIdGenerator implements HlsSegmentIdGenerator {
    @Override
    public String onSegmentId(String streamId, long n, String segmentUrl, String range) {
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        Intrinsics.checkNotNullParameter(segmentUrl, "segmentUrl");
        String s = segmentUrl;
        // Drop the query string
        if (StringsKt.contains(s, "?", false)) {
            String substring = segmentUrl.substring(0, StringsKt.indexOf(s, '?', 0, false));
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            s = substring;
        }
        // Drop the http/https scheme
        if (StringsKt.startsWith(s, "http", false)) {
            Pattern protocolPattern = Pattern.compile("(http|https):\\/\\/");
            Intrinsics.checkNotNullExpressionValue(protocolPattern, "compile(...)");
            String stripped = protocolPattern.matcher(s).replaceFirst("");
            Intrinsics.checkNotNullExpressionValue(stripped, "replaceFirst(...)");
            s = stripped;
        }
        if (range != null) {
            return s + "|" + range;
        }
        return s;
    }
}

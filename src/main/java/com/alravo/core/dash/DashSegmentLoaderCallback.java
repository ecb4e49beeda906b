/*
 * Takes the outcome of an HTTP load for one segment and passes it on: it fills the shared
 * SegmentBase, stores it in the loader's cache, wakes threads waiting in DownloadRegistry and
 * tells peers about it. A buffered response fills the segment and caches it. A streamed response
 * releases waiters at once and announces partial availability. A failure releases waiters with the
 * status code set and no new content.
 */
package com.alravo.core.dash;

import com.alravo.core.download.DownloadRegistry;
import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.Synthesizer;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.segment.SegmentLoaderCallback;
import com.alravo.core.segment.SegmentState;
import com.alravo.core.segment.SegmentStreamListener;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class DashSegmentLoaderCallback implements SegmentLoaderCallback {

    public final SegmentBase segment;
    public final DashScheduler loader;
    public final String segmentKey;

    public DashSegmentLoaderCallback(final SegmentBase segment, final DashScheduler loader, final String segmentKey) {
        this.segment = segment;
        this.loader = loader;
        this.segmentKey = segmentKey;
    }

    @Override
    public final void onFailure(final String segId, final int statusCode, final boolean isAttachment) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        // Callers of awaitSegment then receive a segment whose status code holds the failure.
        Logger2.warn("failed to request ts from " + segment.getSegId());
        loader.reverseStats.remove(segId);
        segment.setStatusCode(statusCode);
        DownloadRegistry.complete(segId, segment);
    }

    @Override
    public final void onHeader(final String bufType, final long streamSize, final long streamOffset) {
        Intrinsics.checkNotNullParameter(bufType, "contentType");
    }

    @Override
    public final void onResponse(final byte[] payload, final String bufType, final long duration) {
        Intrinsics.checkNotNullParameter(payload, "httpPayload");
        Intrinsics.checkNotNullParameter(bufType, "contentType");
        // The duration > 0 check prevents division by zero; speed is whole bytes per duration
        // unit, so 300000 bytes over 600 logs 500.
        if (LogConfig.isDebugEnabled() && duration > 0) {
            final StringBuilder sb = new StringBuilder();
            sb.append("HTTP loaded ");
            sb.append(segmentKey);
            sb.append(" time ");
            sb.append(duration);
            sb.append(" speed ");
            sb.append(payload.length / duration);
            Logger2.debug(sb.toString());
        }
        segment.setContentType(bufType);
        segment.setBuffer(payload);
        // The presence check uses the segment's own id, but the entry is stored under segmentKey;
        // only the put runs under loader.lock.
        if (!loader.cache.contains(segment.getSegId())) {
            synchronized (loader.lock) {
                loader.cache.put(segmentKey, segment);
            }
        }
        // Waiters are released here only while the loader is disabled.
        if (!loader.enabled) {
            DownloadRegistry.complete(segmentKey, segment);
        }
        final Synthesizer synWorker = (Synthesizer) loader.forwardStats.get(segmentKey);
        if (synWorker != null) {
            final DashScheduler loader = this.loader;
            final String link = segmentKey;
            final int forwardCount = synWorker.forwardListeners.size();
            final int reverseCount = synWorker.reverseListeners.size();
            // A forwarding entry is removed only when both its forward and reverse listener lists
            // are empty.
            if (forwardCount + reverseCount == 0) {
                loader.forwardStats.remove(link);
            }
        }
        loader.recordHttpDownload(payload.length);
    }

    @Override
    public final void onResponseStream(final InputStream responseStream, final String bufType, final long segSize, final SegmentStreamListener segmentStreamListener) {
        Intrinsics.checkNotNullParameter(responseStream, "stream");
        Intrinsics.checkNotNullParameter(bufType, "contentType");
        segment.setStream(responseStream);
        segment.setContentType(bufType);
        segment.setContentLength(segSize);
        // Waiters are released before the body is read, so they receive the live stream, not a
        // buffer.
        DownloadRegistry.complete(segmentKey, segment);
        if (segmentStreamListener != null) {
            loader.reverseStats
                    .addListener(segmentKey, segmentStreamListener);
        }
        // Peers are told the segment is available for partial forwarding, with its size narrowed
        // to int.
        loader.notifyAllPeers(segmentKey, (int) segSize, SegmentState.PARTIAL_FORWARD);
    }
}

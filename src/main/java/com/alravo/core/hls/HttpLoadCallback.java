/*
 * Receives the result of one HTTP segment request and feeds it into the owning HlsScheduler. A
 * failure or a streamed response completes the DownloadRegistry entry at once; a full byte payload
 * is first size-checked, then stored in the segment and the scheduler cache, and the registry is
 * completed here only when the scheduler is not enabled. The sequence number and level passed at
 * construction form the SegmentKeys key used to clear or extend the scheduler's reverseStats and
 * forwardStats entries.
 */
package com.alravo.core.hls;

import android.text.TextUtils;

import com.alravo.core.download.DownloadRegistry;
import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.Destroyer;
import com.alravo.core.p2p.Synthesizer;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.segment.SegmentKeys;
import com.alravo.core.segment.SegmentLoaderCallback;
import com.alravo.core.segment.SegmentState;
import com.alravo.core.segment.SegmentStreamListener;

import java.io.InputStream;

public final class HttpLoadCallback implements SegmentLoaderCallback {

    public final SegmentBase segment;
    public final HlsScheduler owner;
    public final long sequenceNumber;
    public final int level;
    public final String segId;

    public HttpLoadCallback(SegmentBase segment, HlsScheduler scheduler, long sequenceNumber, int level,
                            String segId) {
        this.segment = segment;
        this.owner = scheduler;
        this.sequenceNumber = sequenceNumber;
        this.level = level;
        this.segId = segId;
    }

    @Override
    public final void onFailure(String segId, int statusCode, boolean abort) {
        Logger2.error("failed to request ts from " + segment.getSegId() + ", code " + statusCode);
        // Drops the pending reverse-stat entry for this sequence number and level before
        // completing, so the key does not stay registered after the request has ended.
        owner.reverseStats.remove(SegmentKeys.of(sequenceNumber, level));
        segment.setStatusCode(statusCode);
        // Completes under the segId passed to this method, with the segment now carrying the
        // failure status code.
        DownloadRegistry.complete(segId, segment);
    }

    @Override
    public final void onHeader(String contentType, long currentLen, long totalLen) {
    }

    @Override
    public final void onResponse(byte[] httpPayload, String contentType, long elapsedTime) {
        segment.setContentType(contentType);
        if (LogConfig.isEnabled() && elapsedTime > 0) {
            Logger2.debug("HTTP loaded " + segId
                    + " time " + elapsedTime
                    + " speed " + (httpPayload.length / elapsedTime));
        }
        int size = httpPayload.length;
        // A payload counts as valid when the content type is empty or the body is at least 1000
        // bytes; for example 500 bytes with a non-empty content type is rejected and never
        // buffered or cached, while the same 500 bytes with an empty content type is kept.
        boolean isValid = TextUtils.isEmpty(contentType) || !(size >= 0 && size < 1000);
        if (isValid) {
            segment.setBuffer(httpPayload);
            owner.snToSegId.put(segment.getSN(), segId);
            if (!owner.cache.contains(segment.getSegId())) {
                synchronized (owner.lock) {
                    owner.cache.put(segId, segment);
                }
            }
        }
        if (!owner.enabled) {
            DownloadRegistry.complete(segId, segment);
        }
        String segKey = SegmentKeys.of(sequenceNumber, level);
        Destroyer destroyer = owner.forwardStats.get(segKey);
        if (destroyer instanceof Synthesizer) {
            Synthesizer synth = (Synthesizer) destroyer;
            int listenerCount = synth.forwardListeners.size();
            listenerCount += synth.reverseListeners.size();
            if (listenerCount == 0) {
                // Removes the forward-stat entry only once the Synthesizer has no forward or
                // reverse listeners left.
                owner.forwardStats.remove(segKey);
            }
        }
        if (!isValid) {
            Logger2.info("loaded segment " + segId
                    + " contentType is " + contentType + " size " + httpPayload.length);
        } else {
            owner.recordHttpDownload(httpPayload.length);
        }
    }

    @Override
    public final void onResponseStream(InputStream stream, String contentType,
                                       long responseLen, SegmentStreamListener listener) {
        segment.setStream(stream);
        segment.setContentType(contentType);
        segment.setContentLength(responseLen);
        DownloadRegistry.complete(segId, segment);
        if (listener != null) {
            owner.reverseStats.addListener(SegmentKeys.of(sequenceNumber, level), listener);
        }
        owner.notifyAllPeers(segment.getSN(), segId, segment.getLevel(),
                (int) responseLen, SegmentState.PARTIAL_FORWARD);
    }
}

package com.alravo.core.p2p;

import com.alravo.core.logger.Logger2;
import com.alravo.core.segment.SegmentBase;

import java.nio.ByteBuffer;
import java.util.Arrays;

import kotlin.jvm.internal.Ref;

/**
 * Takes the HTTP range that fills the gap the peers left: its bytes are cut into 64000-byte
 * packets and given to the synthesizer after the forward offset.
 */
public final class SynthesizerHttpCallback implements LoaderCallback {
    private final Synthesizer synthesizer;
    private final SegmentBase segment;
    private final long sn;
    private final String range;
    private final Ref.IntRef forwardOffset;
    private final int contentLength;
    private final long startTime;

    public SynthesizerHttpCallback(Synthesizer synthesizer, SegmentBase segment, long sn, String range,
                                   Ref.IntRef forwardOffset, int contentLength, long startTime) {
        this.synthesizer = synthesizer;
        this.segment = segment;
        this.sn = sn;
        this.range = range;
        this.forwardOffset = forwardOffset;
        this.contentLength = contentLength;
        this.startTime = startTime;
    }

    @Override
    public void onFailure(String segId, int statusCode, boolean abort) {
        Logger2.error("syn http range " + range + " of " + sn + " failed, code " + statusCode);
        // Any failure of the range falls back to the synthesizer's error path; abort is not
        // treated separately.
        synthesizer.notifyError(synthesizer.segmentInfo, synthesizer.getSegmentSource());
    }

    @Override
    public void onHeader(String contentType, long length, long total) {
    }

    @Override
    public void onResponse(byte[] data, String contentType, long elapsedMs) {
        if (elapsedMs > 0) {
            // Bytes per ms with integer division: 640000 bytes in 200 ms gives 3200. The check
            // above keeps this from dividing by zero.
            synthesizer.getCoordinator().httpSpeed = data.length / elapsedMs;
        }
        // A length mismatch is only logged; the bytes that did arrive are still used.
        if (data.length != contentLength) {
            Logger2.warn("syn http range " + range + " gave " + data.length + " bytes, expected " + contentLength);
        }
        // Packets are handed over on the synthesizer's executor, not on the thread that delivered
        // the response.
        synthesizer.getExecutor().execute(() -> {
            // Stops early once the synthesizer is destroyed. A 150000-byte body gives packets of
            // 64000, 64000 and 22000 bytes.
            for (int offset = 0; offset < data.length && !synthesizer.getDestroyed(); offset += 64000) {
                // forwardOffset is shared and advances once per packet: if it is 2, it becomes 3
                // and this packet is numbered 4.
                int dataSn = ++forwardOffset.element + 1;
                ByteBuffer packet = ByteBuffer.wrap(Arrays.copyOfRange(data, offset, Math.min(data.length, offset + 64000)));
                synthesizer.receivePieceData(false, dataSn, packet, false);
            }
            if (!synthesizer.aborted && !synthesizer.getDestroyed()) {
                synthesizer.notifyError(synthesizer.segmentInfo, synthesizer.getSegmentSource());
            }
        });
    }
}

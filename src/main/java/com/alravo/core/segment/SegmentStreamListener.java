package com.alravo.core.segment;

import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chunks of an HTTP download still in progress, kept until the body is complete.
 */
public final class SegmentStreamListener {
    public final long sn;
    public final int level;
    public final String segId;
    public final int length;
    public final CopyOnWriteArrayList<ByteBuffer> chunks = new CopyOnWriteArrayList<>();
    public volatile boolean done;

    public SegmentStreamListener(long sn, int level, String segId, int length) {
        this.sn = sn;
        this.level = level;
        this.segId = segId;
        this.length = length;
    }

    public void append(ByteBuffer chunk) {
        chunks.add(chunk);
    }
}

/*
 * Receives streamed chunks for one HTTP segment load and reports the outcome to a LoaderCallback.
 * The holder is shared with the HTTP callback and carries the SegmentStreamListener. While the
 * holder is null, update does nothing, and onError clears it so that later updates are dropped.
 */
package com.alravo.core.segment;

import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.LoaderCallback;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Collects streamed chunks into the holder's SegmentStreamListener and, on finish, hands the
 * joined bytes to the callback.
 */
public final class SegmentProgressListener implements ProgressListener {
    public final Ref.ObjectRef holder;
    public final LoaderCallback callback;
    public final long startTime;
    public final SegmentBase segment;

    public SegmentProgressListener(Ref.ObjectRef holder, LoaderCallback callback, long startTime, SegmentBase segment) {
        super();
        this.holder = holder;
        this.callback = callback;
        this.startTime = startTime;
        this.segment = segment;
    }

    @Override
    public void update(ByteBuffer buffer, boolean finished, String contentType) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        SegmentStreamListener buf = (SegmentStreamListener) this.holder.element;
        if (buf != null) {
            // Locking on the stream listener makes setting done and appending one step for any
            // other code that locks the same listener.
            synchronized (buf) {
                // Empty chunks are skipped, but a final empty one still sets done and tells the
                // listeners that the segment ended.
                if (finished) {
                    buf.done = true;
                }
                if (buffer.hasRemaining() || finished) {
                    buf.append(buffer);
                }
            }
        }
        // The holder is read again, so if onError cleared it in the meantime no response is
        // delivered.
        if (finished && (buf = (SegmentStreamListener) this.holder.element) != null) {
            LoaderCallback cb = this.callback;
            // Join the received chunks into one contiguous buffer
            CopyOnWriteArrayList chunks = buf.chunks;
            // For example, chunks with 3 and 5 remaining bytes give a total of 8 and an 8-byte
            // array.
            int total = 0;
            for (ByteBuffer chunk : (CopyOnWriteArrayList<ByteBuffer>) chunks) {
                total += chunk.remaining();
            }
            ByteBuffer buffer1 = ByteBuffer.allocate(total);
            Iterator iterator = chunks.iterator();
            while (iterator.hasNext()) {
                // put advances each chunk's position to its limit, so after the join the stored
                // chunks have no remaining bytes.
                buffer1.put((ByteBuffer) iterator.next());
            }
            byte[] bytes = buffer1.array();
            Intrinsics.checkNotNullExpressionValue(bytes, "array(...)");
            // Elapsed time runs from the startTime given at construction, which is when the load
            // began.
            cb.onResponse(bytes, contentType, System.currentTimeMillis() - this.startTime);
        }
    }

    @Override
    public void onError(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Logger2.error(reason);
        // Reports failure for this segment id with code 0 and false, then clears the holder so a
        // later finished update cannot also report success.
        this.callback.onFailure(this.segment.getSegId(), 0, false);
        this.holder.element = null;
    }
}

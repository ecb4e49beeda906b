/*
 * Buffers the chunks of one segment while it downloads and passes each new chunk to the listeners
 * registered at that moment. A listener added through addStreamListener first gets duplicates of
 * every stored chunk, then each later chunk from append, tagged with the done flag. Once a chunk
 * goes out with done set, the list is cleared, so later listeners get only the stored chunks.
 * destroy aborts whoever is still registered.
 */
package com.alravo.core.segment;

import com.alravo.core.p2p.Destroyer;
import com.alravo.core.p2p.PieceMessage;
import com.alravo.core.p2p.StreamListener;
import com.alravo.core.p2p.StreamListenerAdder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chunks of an HTTP download still in progress. Peers that ask for the segment meanwhile get
 * the chunks so far and then each new one as it arrives.
 */
public final class SegmentStreamListener implements StreamListenerAdder, Destroyer {
    public final long sn;
    public final int level;
    public final String segId;
    public final int length;
    public final PieceMessage pieceMessage;
    public final CopyOnWriteArrayList<ByteBuffer> chunks = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<StreamListener> streamListeners = new CopyOnWriteArrayList<>();
    public volatile boolean done;

    public SegmentStreamListener(long sn, int level, String segId, int length) {
        this.sn = sn;
        this.level = level;
        this.segId = segId;
        this.length = length;
        // The piece count rounds the length up to whole 64000-byte packets: 128000 gives 191999 /
        // 64000 = 2, 128001 gives 3, 0 gives 0.
        this.pieceMessage = new PieceMessage(sn, segId, level, length, (length + 63999) / 64000, false, null);
    }

    /**
     * Called with the stream's lock held; the last chunk, empty or not, comes after done is set.
     */
    public void append(ByteBuffer chunk) {
        // Empty chunks are not stored but are still forwarded, so an empty final chunk can carry
        // the end signal.
        if (chunk.hasRemaining()) {
            chunks.add(chunk);
        }
        for (StreamListener listener : streamListeners) {
            // Each listener gets its own duplicate, sharing the bytes but with its own position
            // and limit, so reading it leaves the stored buffer untouched.
            listener.onData(chunk.duplicate(), done);
        }
        if (done) {
            streamListeners.clear();
        }
    }

    @Override
    public synchronized void addStreamListener(boolean reverse, StreamListener listener) {
        ArrayList<Object> sofar = new ArrayList<>();
        for (ByteBuffer chunk : chunks) {
            sofar.add(chunk.duplicate());
        }
        listener.onInitialBufferArray(sofar);
        if (!done) {
            streamListeners.add(listener);
        }
    }

    @Override
    public void removeStreamListener(String peerId) {
        // The loop walks a snapshot of the CopyOnWriteArrayList, so removing inside it is allowed
        // and every listener with this peer id goes.
        for (StreamListener listener : streamListeners) {
            if (listener.getPeerId().equals(peerId)) {
                streamListeners.remove(listener);
            }
        }
    }

    @Override
    public int activePeers() {
        return streamListeners.size();
    }

    @Override
    public void destroy(String reason) {
        for (StreamListener listener : streamListeners) {
            listener.onAbort(reason != null ? reason : "http stream closed", segId);
        }
        streamListeners.clear();
    }
}

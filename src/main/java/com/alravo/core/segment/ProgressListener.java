package com.alravo.core.segment;

import java.nio.ByteBuffer;

/** Receives a streamed body chunk by chunk. */
public interface ProgressListener {
    /**
     * finished marks the last call; buffer holds that call's chunk.
     */
    void update(ByteBuffer buffer, boolean finished, String contentType);

    void onError(String reason);
}

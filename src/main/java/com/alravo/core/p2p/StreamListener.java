package com.alravo.core.p2p;

import java.nio.ByteBuffer;
import java.util.List;

/** A peer that is sent a segment while it is still arriving. */
public interface StreamListener {
    String getPeerId();

    void onAbort(String reason, String err);

    /**
     * last is true on the final chunk; no further onData follows it.
     */
    void onData(ByteBuffer data, boolean last);

    void onInitialBufferArray(List<Object> buffers);
}

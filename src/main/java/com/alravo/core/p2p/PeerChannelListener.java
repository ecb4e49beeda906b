package com.alravo.core.p2p;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;

/** What a PeerChannel reports to its peer. */
public interface PeerChannelListener {
    void didReceiveBinaryMessage(ByteBuffer data);

    void didReceiveJSONMessage(JsonObject json);

    /**
     * onSignal carries one signal; onSignalBatch carries several in one array.
     */
    void onSignal(JsonObject json);

    void onSignalBatch(JsonArray json);

    void peerChannelDidOpen();

    void peerChannelDidClose();

    /**
     * Close, disconnect and fail arrive as separate callbacks.
     */
    void peerChannelDidDisconnect();

    void peerChannelDidFail();
}

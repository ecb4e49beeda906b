/*
 * Defines a signaling channel: state queries, sending signals, batches and rejects to a remote
 * peer, and the connect, reconnect, close and destroy calls. Its events go to a single
 * SignalListener set through setListener.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public interface Signaling {
    boolean isOpen();

    boolean isClosed();

    boolean getConnecting();

    boolean getNormalClosed();

    boolean isBackupConnected();

    String sendSignal(String remotePeerId, JsonObject data, String signalName);

    String sendSignalBatch(String remotePeerId, JsonArray data, String signalName);

    void sendReject(String remotePeerId, String reason, boolean fatal, String signalName);

    void close();

    boolean connect();

    void destroy();

    /**
     * @return true if a connect request is sent
     */
    boolean reconnect(String reason);

    void setListener(SignalListener listener);

    String getSignalName();

}

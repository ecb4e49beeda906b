package com.alravo.core.signaling;

import unnamed.lm2;
import unnamed.tn2;

/**
 * A signaling channel; implementations may carry traffic over a websocket or HTTP polling.
 */
public interface Signaling {
    boolean isOpen();

    boolean isClosed();

    boolean getConnecting();

    boolean getNormalClosed();

    boolean isBackupConnected();

    /**
     * Returns the name of the channel that sent the signal, not a message id.
     */
    String sendSignal(String remotePeerId, tn2 data, String signalName);

    String sendSignalBatch(String remotePeerId, lm2 data, String signalName);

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

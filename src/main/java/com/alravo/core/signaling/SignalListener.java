package com.alravo.core.signaling;

import unnamed.tn2;

/**
 * Receives signaling events; signalName tells which signaling channel delivered a message.
 */
public interface SignalListener {
    void onOpen();

    void onMessage(tn2 message, String signalName);

    void onClose();
}

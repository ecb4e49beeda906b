package com.alravo.core.signaling;

import unnamed.lm2;

/**
 * Receives events from an HTTP polling session that stands in for the websocket.
 */
public interface PollingListener {
    void onOpen(int version);

    void onMessage(lm2 msg);

    void onClose();

    void onError(Exception error);
}

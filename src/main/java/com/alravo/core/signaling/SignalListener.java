/*
 * Receives open, close and each incoming message, tagged with its channel's name.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonObject;

public interface SignalListener {
    void onOpen();

    void onMessage(JsonObject message, String signalName);

    void onClose();
}

/*
 * Events a polling session reports: open with version, messages, close and error.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonArray;

public interface PollingListener {
    void onOpen(int version);

    void onMessage(JsonArray msg);

    void onClose();

    void onError(Exception error);
}

/*
 * Contract for one websocket connection: start or stop connecting, send text or binary frames, and
 * read or set its integer status.
 */
package com.alravo.core.utils.WsManager;

import okhttp3.WebSocket;
import okio.ByteString;

public interface IWsManager {
    WebSocket getWebSocket();

    int getCurrentStatus();

    boolean isWsConnected();

    boolean sendMessage(String msg);

    boolean sendMessage(ByteString byteString);

    void setCurrentStatus(int status);

    void startConnect();

    void stopConnect();
}

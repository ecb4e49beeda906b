// Stand-in for the native WebRTC data-channel library (libdatachannel behind com.galvilor.libdc),
// which no registry serves. Without the native library no connection can be made.
package com.galvilor.libdc;

import java.nio.ByteBuffer;

/** A data channel; it never opens here, so nothing is sent. */
public final class DataChannel {
    public interface MessageCallback {
        /** message is a ByteBuffer for binary data, a String for text. */
        void invoke(Object message);
    }

    public interface Callback {
        void invoke();
    }

    public interface ErrorCallback {
        void invoke(String error);
    }

    public final String label;

    DataChannel(String label) {
        this.label = label;
    }

    public long bufferedAmount() {
        return 0;
    }

    public void setBufferedAmountLowThreshold(long threshold) {
    }

    public void onMessage(MessageCallback callback) {
    }

    public void onBufferedAmountLow(Callback callback) {
    }

    public void onOpen(Callback callback) {
    }

    public void onClosed(Callback callback) {
    }

    public void onError(ErrorCallback callback) {
    }

    public boolean send(ByteBuffer data) {
        return false;
    }

    public boolean sendMessage(String text) {
        return false;
    }

    public void close() {
    }
}

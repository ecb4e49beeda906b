/*
 * Forwards the events of one signaling channel to the listener of its HybridSignal, using
 * hybrid.opened so that open and close each pass on once per change. onOpen always clears
 * connecting. onClose passes the event on only when the hybrid was opened and hybrid.isOpen() now
 * returns false; otherwise the close is dropped.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonObject;

public final class HybridSignalListener implements SignalListener {
    public final HybridSignal hybrid;

    @Override
    public final void onOpen() {
        hybrid.connecting = false;
        if (!hybrid.opened) {
            hybrid.opened = true;
            SignalListener listener = hybrid.listener;
            if (listener != null) {
                listener.onOpen();
            }
        }
    }


    @Override
    public final void onMessage(JsonObject message, String signalName) {
        SignalListener listener = hybrid.listener;
        if (listener != null) {
            listener.onMessage(message, signalName);
        }
    }


    @Override
    public final void onClose() {
        if (hybrid.opened && !hybrid.isOpen()) {
            hybrid.opened = false;
            SignalListener listener = hybrid.listener;
            if (listener != null) {
                listener.onClose();
            }
        }
    }


    public HybridSignalListener(HybridSignal hybridSignal) {
        hybrid = hybridSignal;
    }
}

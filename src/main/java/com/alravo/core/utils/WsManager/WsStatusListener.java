package com.alravo.core.utils.WsManager;

/** Told when a managed websocket closes or fails. */
public abstract class WsStatusListener {
    /**
     * code and reason are as the websocket close gave them.
     */
    public abstract void handleClose(int code, String reason);

    /**
     * Called on failure instead of handleClose.
     */
    public abstract void handleFailure(Throwable t);
}

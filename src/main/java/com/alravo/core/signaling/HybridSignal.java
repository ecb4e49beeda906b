package com.alravo.core.signaling;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Signaling over a main channel and, when backup addresses are given, a backup channel. Its
 * listener hears one open while any channel is open and one close when none is.
 */
public final class HybridSignal implements Signaling {
    public static final String MAIN = "main";
    public static final String BACKUP = "backup";

    public final Signaling main;
    public final Signaling backup;
    public volatile SignalListener listener;
    public volatile boolean connecting;
    public volatile boolean opened;

    public HybridSignal(AddressGroup addrs, String query) {
        main = new WsSignaling(addrs.mainAddrs, query, MAIN);
        // With no backup addresses (null or empty), backup is null and every call goes to main.
        backup = addrs.backupAddrs == null || addrs.backupAddrs.isEmpty()
                ? null : new WsSignaling(addrs.backupAddrs, query, BACKUP);
        // A single listener serves both channels, so it can merge their opens and closes.
        HybridSignalListener forward = new HybridSignalListener(this);
        main.setListener(forward);
        if (backup != null) {
            backup.setListener(forward);
        }
    }

    /** The channel a message for signalName goes through: that one when open, else an open one. */
    private Signaling channel(String signalName) {
        // BACKUP traffic uses backup only while backup is open, otherwise main. Other traffic
        // switches to backup whenever main is not open, even if backup is closed too.
        if (backup != null && (BACKUP.equals(signalName) ? backup.isOpen() : !main.isOpen())) {
            return backup;
        }
        return main;
    }

    @Override
    public boolean isOpen() {
        // Open if either channel is open.
        return main.isOpen() || isBackupConnected();
    }

    @Override
    public boolean isClosed() {
        // Closed only when both channels are closed, or when main is closed and there is no
        // backup.
        return main.isClosed() && (backup == null || backup.isClosed());
    }

    @Override
    public boolean getConnecting() {
        return connecting;
    }

    @Override
    public boolean getNormalClosed() {
        // Only main's normal close counts.
        return main.getNormalClosed();
    }

    @Override
    public boolean isBackupConnected() {
        return backup != null && backup.isOpen();
    }

    @Override
    public String sendSignal(String remotePeerId, JsonObject data, String signalName) {
        return channel(signalName).sendSignal(remotePeerId, data, signalName);
    }

    @Override
    public String sendSignalBatch(String remotePeerId, JsonArray data, String signalName) {
        return channel(signalName).sendSignalBatch(remotePeerId, data, signalName);
    }

    @Override
    public void sendReject(String remotePeerId, String reason, boolean fatal, String signalName) {
        channel(signalName).sendReject(remotePeerId, reason, fatal, signalName);
    }

    @Override
    public void close() {
        main.close();
        if (backup != null) {
            backup.close();
        }
    }

    @Override
    public boolean connect() {
        // Set before either connect is tried.
        connecting = true;
        boolean sent = main.connect();
        if (backup != null) {
            // |= does not short-circuit, so backup connects even when main's connect returned
            // true. The result is true if either started.
            sent |= backup.connect();
        }
        return sent;
    }

    @Override
    public void destroy() {
        // The listener is dropped first, so events raised while the channels tear down find none
        // here.
        listener = null;
        main.destroy();
        if (backup != null) {
            backup.destroy();
        }
    }

    @Override
    public boolean reconnect(String reason) {
        boolean sent = main.reconnect(reason);
        if (backup != null) {
            // As with connect, both channels reconnect regardless of main's result.
            sent |= backup.reconnect(reason);
        }
        return sent;
    }

    @Override
    public void setListener(SignalListener listener) {
        this.listener = listener;
    }

    @Override
    public String getSignalName() {
        // Always MAIN, even while traffic goes through backup.
        return MAIN;
    }
}

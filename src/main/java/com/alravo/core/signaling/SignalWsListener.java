/*
 * Reacts to websocket close and failure events for one WsSignaling. A close with a code from 4000
 * to 4999 shuts the whole signaling down, while other closes are passed to its listener. A failure
 * that is not a SocketException starts HTTP polling with a hello POST, unless the signaling was
 * closed normally or is already polling. It also reports the connect error through the
 * MessageDispatcher handler while connectErrorReported is still false.
 */
package com.alravo.core.signaling;

import android.os.Message;

import com.alravo.core.logger.Logger2;
import com.alravo.core.utils.EngineException;
import com.alravo.core.utils.MessageDispatcher;
import com.alravo.core.utils.MessageHandler;
import com.alravo.core.utils.WsManager.WsStatusListener;

import java.io.EOFException;
import java.net.SocketException;

public final class SignalWsListener extends WsStatusListener {
    public final WsSignaling signaling;

    public SignalWsListener(WsSignaling signaling) {
        this.signaling = signaling;
    }

    @Override
    public final void handleClose(int code, String reason) {
        Logger2.info(signaling.signalName + " signal ws connection closed, code:" + code + ", reason:" + reason);
        // The range 4000 to 4999 is the one WebSocket leaves to applications. close() stops
        // reconnects and polling and sets normalClosed, so code 4001 closes everything while 1006
        // only notifies the listener.
        if (code < 5000 && code >= 4000) {
            signaling.close();
        } else {
            if (signaling.listener != null) {
                signaling.listener.onClose();
            }
        }

        // Cleared after every close, so connect() is accepted again.
        signaling.connecting = false;
    }

    @Override
    public final void handleFailure(Throwable t) {
        Logger2.warn(signaling.signalName + " signal ws connection failed, reason: " + t.getMessage());
        // A SocketException leads to neither polling nor an error report.
        if (t instanceof SocketException) {
            return;
        }
        if (!signaling.normalClosed && !signaling.pollingSession.polling) {
            Logger2.info(signaling.signalName + " start polling");
            HttpPollingSession httpPollingSession = signaling.pollingSession;
            // Reset because stop() or an earlier failed hello leaves closed true, which would make
            // schedulePoll do nothing.
            httpPollingSession.closed = false;
            kotlin.jvm.functions.Function0<kotlin.Unit> pollingStart = () -> {
                HttpPollingSession.schedulePoll(httpPollingSession);
                return kotlin.Unit.INSTANCE;
            };
            httpPollingSession.client.newCall(httpPollingSession.buildRequest(true, true, ""))
                    .enqueue(new HelloCallback(httpPollingSession, pollingStart));
            // Routes this session's polling events back into the same signaling's listener.
            signaling.pollingSession.listener = new PollingSignalListener(signaling);
        }
        // After one report the flag blocks later ones, and an EOFException is never reported. The
        // flag is set even when no handler exists and nothing was sent.
        if (!signaling.connectErrorReported && !(t instanceof EOFException)) {
            MessageDispatcher messageDispatcher = MessageDispatcher.instanceFactory.get();
            EngineException e = new EngineException(t);

            MessageHandler mh = messageDispatcher.handler;
            if (mh != null) {
                Message obtainMessage = mh.obtainMessage();
                obtainMessage.what = mh.eventWhat;
                obtainMessage.obj = e;
                mh.sendMessage(obtainMessage);
            }
            signaling.connectErrorReported = true;
        }
    }
}

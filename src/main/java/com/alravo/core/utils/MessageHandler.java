package com.alravo.core.utils;

import android.os.Handler;
import android.os.Looper;

/** Delivers engine errors ({@link EngineException} in msg.obj, what = eventWhat) to the app. */
public class MessageHandler extends Handler {
    public final int eventWhat;

    /**
     * The looper decides the thread errors are delivered on.
     */
    public MessageHandler(Looper looper, int eventWhat) {
        super(looper);
        this.eventWhat = eventWhat;
    }
}

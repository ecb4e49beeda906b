package com.alravo.core.utils;

import java.util.function.Supplier;

/** The engine-wide holder of the app's error handler; none is set until the app sets one. */
public final class MessageDispatcher {
    private static final MessageDispatcher INSTANCE = new MessageDispatcher();
    /**
     * Always hands out the same instance.
     */
    public static final Supplier<MessageDispatcher> instanceFactory = () -> INSTANCE;

    /**
     * Null until the app sets it, so callers must check before posting.
     */
    public volatile MessageHandler handler;
}

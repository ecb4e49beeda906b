package com.alravo.core.utils;

/** An error of the engine's network side, handed to the app. */
public final class EngineException extends Exception {
    /**
     * With only a cause, the message becomes the cause's toString().
     */
    public EngineException(Throwable cause) {
        super(cause);
    }
}

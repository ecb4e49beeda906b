package com.alravo.core.abs;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import unnamed.Intrinsics;

/**
 * Thrown when an error occurs while parsing.
 */

public final class ParserException extends IOException {
    public ParserException() {
    }

    public ParserException(@NotNull String message) {
        super(message);
        Intrinsics.h(message, "message");
    }

    public ParserException(@NotNull Throwable cause) {
        super(cause);
        Intrinsics.h(cause, "cause");
    }

    public ParserException(@NotNull String message, @NotNull Throwable cause) {
        super(message, cause);
        Intrinsics.h(message, "message");
        Intrinsics.h(cause, "cause");
    }
}

/*
 * Checked IOException subtype signalling a parse failure, so code that already catches IOException
 * handles it too; each constructor passes its arguments to IOException and rejects a null message
 * or cause.
 */
package com.alravo.core.abs;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Thrown when an error occurs while parsing.
 */

public final class ParserException extends IOException {
    public ParserException() {
    }

    public ParserException(@NotNull String message) {
        super(message);
        // Java requires super first, so a null message is rejected only after IOException has been
        // initialised.
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public ParserException(@NotNull Throwable cause) {
        super(cause);
        Intrinsics.checkNotNullParameter(cause, "cause");
    }

    public ParserException(@NotNull String message, @NotNull Throwable cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(cause, "cause");
    }
}

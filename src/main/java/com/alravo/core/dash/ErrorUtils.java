/*
 * Rejects a null exception, reporting it under the name given in other, and returns a new, empty
 * StringWriter.
 */
package com.alravo.core.dash;

import java.io.StringWriter;

import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorUtils {
    public static StringWriter createStackWriter(final Exception e, final String other) {
        Intrinsics.checkNotNullParameter(e, other);
        return new StringWriter();
    }
}

package com.alravo.core.dash;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Writes an exception's stack trace into the writer and returns the text. */
public final class ExceptionFormatter {
    private ExceptionFormatter() {
    }

    public static String format(StringWriter writer, Throwable e) {
        // Anything the writer already holds stays in front of the trace.
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        printWriter.flush();
        // Returns the writer's whole content, including text written before this call.
        return writer.toString();
    }
}

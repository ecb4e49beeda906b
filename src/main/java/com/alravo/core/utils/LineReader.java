package com.alravo.core.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Queue;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies lines one at a time, taking queued lines before reading from the reader.
 */
public final class LineReader {
    public String currentLine;
    public final Queue pendingLines;
    public final BufferedReader reader;

    public LineReader(Queue queue, BufferedReader bufferedReader) {
        Intrinsics.checkNotNullParameter(queue, "extraLines");
        Intrinsics.checkNotNullParameter(bufferedReader, "reader");
        this.pendingLines = queue;
        this.reader = bufferedReader;
    }

    // Loads the next non-blank, trimmed line, preferring queued lines over the reader
    public final boolean advance() throws IOException {
        // A line that has not been consumed is returned again. The caller must clear currentLine
        // to move on.
        if (this.currentLine != null) {
            return true;
        }
        if (!this.pendingLines.isEmpty()) {
            Object poll = this.pendingLines.poll();
            // Queued lines are used as they are, without being trimmed or checked for blankness.
            this.currentLine = (String) poll;
            return true;
        }
        String readLine;
        do {
            readLine = this.reader.readLine();
            this.currentLine = readLine;
            // Returns false at end of stream, and currentLine is then left null.
            if (readLine == null) {
                return false;
            }
            int length = readLine.length() - 1;
            boolean z = false;
            int i = 0;
            while (i <= length) {
                // Any character at or below a space (code 32) counts as whitespace and is trimmed
                // from both ends. For example, "  ab \t" becomes "ab".
                int charAt = readLine.charAt(!z ? i : length) <= 32 ? 1 : 0;
                if (z) {
                    if (charAt == 0) {
                        break;
                    }
                    length--;
                } else if (charAt == 0) {
                    z = true;
                } else {
                    i++;
                }
            }
            readLine = readLine.subSequence(i, length + 1).toString();
            this.currentLine = readLine;
        } while (readLine == null || readLine.length() <= 0);
        return true;
    }
}

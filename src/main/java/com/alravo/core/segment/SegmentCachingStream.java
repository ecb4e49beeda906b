package com.alravo.core.segment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pass-through stream that hands every byte read to the listener in chunks of at most 64000 bytes,
 * marking the last chunk. After an error, nothing more is delivered.
 */
public final class SegmentCachingStream extends InputStream {
    public final InputStream source;
    public final String contentType;
    public final SegmentProgressListener listener;

    /**
     * Reused for every chunk; each flush hands the listener a copy.
     */
    public final byte[] buffer;
    public final int bufferCapacity;
    public int bufferLength;
    /**
     * endOfStream and failed together keep the final isLast update to at most one delivery.
     */
    public boolean endOfStream;
    public boolean failed;
    public boolean closed;
    /**
     * The body's length, and the bytes read so far: a reader that stops at the length closes
     * without asking for the end of stream.
     */
    public final long length;
    public long bytesRead;

    public SegmentCachingStream(InputStream source, String contentType, SegmentProgressListener listener, long length) {
        super();
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.source = source;
        this.contentType = contentType;
        this.listener = listener;
        this.length = length;
        bufferCapacity = 64000;
        buffer = new byte[bufferCapacity]; // Buffer up to 64 KB
    }

    @Override
    public final int read() throws IOException {
        try {
            int b = source.read();
            if (b != -1) {
                bytesRead++;
                // The buffer is flushed as soon as it fills, so bufferLength never exceeds
                // capacity before this write.
                buffer[bufferLength++] = (byte) b;
                if (bufferLength >= bufferCapacity) {
                    flushBuffer(false); // Flush buffer when it's full
                }
            } else if (!endOfStream && !failed) {
                endOfStream = true;
                flushBuffer(true); // Flush remaining buffer at end of stream
            }
            return b;
        } catch (IOException e) {
            reportError(e);
            throw e; // Rethrow the exception
        } catch (Exception e) {
            reportError(e);
            throw new IOException("Unexpected error", e);
        }
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(b, "b");
        try {
            int bytesRead = source.read(b, off, len);
            // A zero-byte read forwards nothing and does not signal end of stream.
            if (bytesRead > 0) {
                this.bytesRead += bytesRead;
                writeToBuffer(b, off, bytesRead); // Write the data to the buffer
            } else if (bytesRead == -1 && !endOfStream && !failed) {
                endOfStream = true;
                flushBuffer(true); // Flush remaining buffer at end of stream
            }
            return bytesRead;
        } catch (IOException e) {
            reportError(e);
            throw e; // Rethrow the exception
        } catch (Exception e) {
            reportError(e);
            throw new IOException("Unexpected error", e);
        }
    }

    public final void writeToBuffer(byte[] data, int offset, int length) {
        // Break down large data into smaller chunks and write into the buffer
        while (length > 0) {
            // A 150000-byte read is delivered as 64000, 64000, then 22000 bytes held until the
            // next fill or the end.
            int spaceAvailable = bufferCapacity - bufferLength;
            int bytesToWrite = Math.min(length, spaceAvailable);

            System.arraycopy(data, offset, buffer, bufferLength, bytesToWrite);

            bufferLength += bytesToWrite;
            offset += bytesToWrite;
            length -= bytesToWrite;

            // If the buffer is full, flush it
            if (bufferLength >= bufferCapacity) {
                flushBuffer(false);
            }
        }
    }

    @Override
    public final int available() throws IOException {
        return source.available();
    }

    @Override
    public final void close() {
        if (!closed) {
            closed = true;
            if (!endOfStream && !failed) {
                // Closing once the whole body was read marks the buffered bytes as last; an early
                // close sends them unmarked, so it does not look like a complete segment.
                flushBuffer(bytesRead >= length); // Flush buffer on close
            }
            try {
                source.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void mark(int readlimit) {
        // Not supported
    }

    @Override
    public final void reset() throws IOException {
        throw new IOException("mark/reset not supported");
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final long skip(long n) throws IOException {
        long toSkip = n;
        long skipped = 0;
        byte[] skipBuffer = new byte[8192]; // Buffer for skipping

        while (toSkip > 0) {
            // Skipping goes through read so the skipped bytes are still cached; at most 8192 bytes
            // are read per pass.
            int read = read(skipBuffer, 0, (int) Math.min(toSkip, skipBuffer.length));
            if (read == -1) {
                break; // End of stream reached
            }
            skipped += read;
            toSkip -= read;
        }
        return skipped;
    }

    public final void flushBuffer(boolean isEnd) {
        if (bufferLength <= 0 || failed) {
            // With an empty buffer at end of stream, an empty last chunk is still sent so the
            // listener learns the segment is complete.
            if (bufferLength == 0 && isEnd && !failed) {
                try {
                    // Empty buffer: still report the end of stream
                    ByteBuffer byteBuffer = ByteBuffer.allocate(0);
                    listener.update(byteBuffer, true, contentType); // Call with isLast = true
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            bufferLength = 0;
            return;
        }

        try {
            byte[] flushData = new byte[bufferLength];
            System.arraycopy(buffer, 0, flushData, 0, bufferLength);

            // Copy, so the listener doesn't see later writes to the buffer
            ByteBuffer byteBuffer = ByteBuffer.wrap(flushData);
            listener.update(byteBuffer, isEnd, contentType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reset even when the listener throws, so the same bytes are not delivered twice.
        bufferLength = 0; // Reset buffer after flushing
    }

    public final void reportError(Exception e) {
        // Only the first error is reported. It also sets failed, which stops all later flushes.
        if (!failed) {
            failed = true;
            try {
                String message = e.getMessage();
                if (message == null) message = e.getClass().getSimpleName();
                listener.onError(message); // Notify listener of error
            } catch (Exception ex) {
                // No need to disrupt the stream
                ex.printStackTrace();
            }
        }
    }
}

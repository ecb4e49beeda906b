/*
 * Wraps a FrameSink so that writing frames never throws to the caller. Each write method logs the
 * outbound frame through FrameLogger where it does so, calls the sink, and passes any IOException
 * to the ClientTransport listener's onException instead of propagating it. data and headers lock
 * the sink's FrameOutput and check its closed flag before writing, while the other frames go
 * straight to sink methods. close only logs a failure and does not report it to the listener.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class FrameWriter implements Closeable {
    /**
     * Uses the ClientTransport class name, so messages appear under that class's logger.
     */
    public static final Logger logger = Logger.getLogger(ClientTransport.class.getName());

    public final ClientTransport listener;
    public final FrameSink writer;
    public final FrameLogger frameLogger;

    public FrameWriter(ClientTransport listener, FrameSink writer) {
        this.frameLogger = new FrameLogger(18);
        this.listener = listener;
        this.writer = writer;
    }

    public void data(boolean outFinished, int streamId, DataBuffer source, int byteCount) {
        this.frameLogger.logData(2, streamId, source, byteCount, outFinished);
        try {
            FrameOutput output = this.writer.output;
            // The closed check, frame header and payload run under one lock, so writers that use
            // the same monitor cannot interleave their bytes into this frame.
            synchronized (output) {
                if (output.closed) {
                    throw new IOException("closed");
                }
                // frame header first, then the payload if there is one
                output.frameHeader(streamId, byteCount, (byte) 0, outFinished ? (byte) 1 : (byte) 0);
                // A zero-length frame, such as one that only carries the finished flag, writes
                // just the header.
                if (byteCount > 0) {
                    output.sink.write(source, byteCount);
                }
            }
        } catch (IOException exception) {
            this.listener.onException(exception);
            return;
        }

    }

    public void goAway(StreamErrorCode errorCode, byte[] debugData) {
        ByteSequence empty = ByteSequence.EMPTY;
        FrameSink writer = this.writer;
        ByteSequence debugDataBytes = ByteSequenceFactory.wrap(debugData);
        this.frameLogger.logGoAway(2, 0, errorCode, debugDataBytes);
        try {
            writer.goAway(errorCode, debugData);
            // The go-away frame is flushed at once rather than waiting for a later flush call.
            writer.flush();
        } catch (IOException exception) {
            this.listener.onException(exception);
        }
    }

    public void ping(int payload1, int payload2, boolean ack) {
        if (!ack) {
            // Joins the two 32-bit halves into one 64-bit value for the log. payload2 is masked so
            // that its sign bit does not spread into the high word: payload1=1 and payload2=-1
            // give 0x1FFFFFFFF.
            this.frameLogger.logPing(2, ((long)payload1 << 32) | ((long)payload2 & 0xffffffffL));
        } else {
            FrameLogger frameLog = this.frameLogger;
            long unsignedInt2 = 0xffffffffL;
            long ackID = ((long)payload1 << 32) | (unsignedInt2 & (long)payload2);
            // Ack pings build their log line by hand, and only when the logger is enabled, using
            // its primary Logger and secondary Level.
            if (frameLog.isEnabled()) {
                Logger primary = (Logger)frameLog.primary;
                Level secondary = (Level)frameLog.secondary;
                StringBuilder sb = new StringBuilder();
                sb.append("OUTBOUND PING: ack=true bytes=");
                sb.append(ackID);
                primary.log(secondary, sb.toString());
            }
        }
        try {
            FrameSink requestCall = this.writer;
            requestCall.ping(payload1, payload2, ack);
        } catch (IOException exception) {
            this.listener.onException(exception);
        }

    }

    @Override
    public void close() {
        try {
            this.writer.close();
        } catch (IOException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Failed closing connection");
            // Only an exception whose class is exactly IOException is logged at FINE, and
            // subclasses are logged at INFO.
            logger.log(((Throwable)e).getClass().equals(IOException.class) ? Level.FINE : Level.INFO, sb.toString(), e);
        }

    }

    public void rstStream(int streamId, StreamErrorCode errorCode) {
        this.frameLogger.logRstStream(2, streamId, errorCode);
        try {
            FrameSink call = this.writer;
            call.rstStream(streamId, errorCode);
        } catch (IOException e) {
            this.listener.onException(e);
        }

    }

    public void flush() {
        try {
            this.writer.flush();
        } catch (IOException exception) {
            this.listener.onException(exception);
        }

    }

    public void headers(int streamId, List headerList, boolean outFinished) {
        try {
            FrameOutput output = this.writer.output;
            // Uses the same lock-and-check sequence as data, so header frames cannot interleave
            // with data frames that lock the same output.
            synchronized (output) {
                if (output.closed) {
                    throw new IOException("closed");
                }
                output.headers(streamId, headerList, outFinished);
            }
        } catch (IOException exception) {
            this.listener.onException(exception);
        }

    }

    public void windowUpdate(int streamId, long windowSizeIncrement) {
        this.frameLogger.logWindowUpdate(2, streamId, windowSizeIncrement);
        try {
            this.writer.windowUpdate(streamId, windowSizeIncrement);
        } catch (IOException exception) {
            this.listener.onException(exception);
        }

    }
}

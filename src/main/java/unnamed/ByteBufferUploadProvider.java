/*
 * Feeds the bytes of one ByteBuffer to a Cronet upload as its body, copying as much as fits into
 * each buffer Cronet supplies and going back to the start on rewind.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class ByteBufferUploadProvider extends UploadDataProvider {
    public final ByteBuffer source;

    public ByteBufferUploadProvider(ByteBuffer source) {
        this.source = source;
    }

    @Override
    public final long getLength() {
        // Length is the limit, counted from index zero whatever the position, which matches rewind
        // resetting position to 0.
        return source.limit();
    }

    @Override
    public final void read(UploadDataSink sink, ByteBuffer buffer) {
        if (!buffer.hasRemaining()) {
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
        }

        if (buffer.remaining() >= source.remaining()) {
            buffer.put(source);
        } else {
            // Narrows the limit so put copies exactly buffer.remaining() bytes, e.g. position 10
            // with 30 free gives limit 40; the old limit is then restored.
            final int limit = source.limit();
            final int pos = source.position();
            ((Buffer) source).limit(pos + buffer.remaining());
            buffer.put(source);
            ((Buffer) source).limit(limit);
        }

        sink.onReadSucceeded(false);
    }

    @Override
    public final void rewind(UploadDataSink sink) {
        ((Buffer) source).position(0);
        sink.onRewindSucceeded();
    }
}

/*
 * Glide image-header reader that only extracts the EXIF orientation. Both getOrientation overloads
 * end up in the InputStream version, which reads the value through ExifData. Alpha is always
 * reported as absent and the image type as unknown.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ExifOrientationParser implements ImageHeaderReader {
    @Override
    public int getOrientation(InputStream is, ArrayBufferPool arrayPool) throws IOException {
        ExifData parser = new ExifData(is);
        int val = parser.readOrientation();
        // A read value of 0 is returned as -1, the value Glide's header parsers use for an unknown
        // orientation.
        if (val == 0) {
            val = -1;
        }

        return val;
    }

    @Override
    public int getOrientation(ByteBuffer byteBuffer, ArrayBufferPool arrayPool) throws IOException {
        AtomicReference ref = ByteBufferHelper.bufferRef;
        // Wraps the buffer in a stream so that the InputStream overload does all the parsing.
        return this.getOrientation(new ByteBufferInputStream(byteBuffer), arrayPool);
    }

    @Override
    public boolean hasAlpha(InputStream is, ArrayBufferPool arrayPool) {
        return false;
    }

    @Override
    public boolean hasAlpha(ByteBuffer buffer, ArrayBufferPool arrayPool) {
        return false;
    }

    @Override
    public ImageHeaderParser$ImageType getType(InputStream is) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public ImageHeaderParser$ImageType getType(ByteBuffer buffer) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }
}

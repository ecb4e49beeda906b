package unnamed;

import java.io.EOFException;

// A track output that discards all data it receives.
public final class ExtractorDataSink implements TrackOutput {

    public final byte[] scratchBuffer = new byte[4096];

    @Override
    public final void format(Format format) {
        // Do nothing.
    }

    @Override
    public final void skipData(int length, BitReader reader) {
        reader.skipBits(length);
    }

    @Override
    public final void sampleData(int length, BitReader reader) {
        reader.skipBits(length);
    }

    @Override
    public final int sampleDataFromInput(ExtractorInput input, int length, boolean allowEndOfInput) {
        try {
            byte[] scratchBuffer = this.scratchBuffer;
            int bytesRead = input.read(scratchBuffer, 0, Math.min(scratchBuffer.length, length));
            if (bytesRead == -1) {
                if (allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            return bytesRead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sampleMetadata(
            long timeUs,
            int flags,
            int size,
            int offset,
            CryptoData cryptoData) {
        // Do nothing.
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

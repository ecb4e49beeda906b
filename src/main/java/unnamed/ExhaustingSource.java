package unnamed;

public final class ExhaustingSource extends ForwardingSource {
    public boolean exhausted;

    public ExhaustingSource(Stream stream, Source delegate) {
        super(stream, delegate);
    }

    @Override public final void close() {
        if (closed) return;
        if (!exhausted) {
            endStream(Stream.CANCEL);
        }
        closed = true;
    }

    @Override public final long read(Buffer sink, long byteCount) {
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (closed) throw new IllegalStateException("closed");

        if (exhausted) return -1;
        long read = super.read(sink, byteCount);
        if (read == -1) {
            exhausted = true;
            endStream(ErrorCode.NO_ERROR);
            return -1;
        }
        return read;
    }
}

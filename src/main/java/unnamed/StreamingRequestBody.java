package unnamed;

public final class StreamingRequestBody extends HttpBody {

    public final ContentType mediaType;
    public final StorageSystem dataSource;
    public final StoragePath resourceKey;

    public StreamingRequestBody(StoragePath resourceKey, StorageSystem dataSource, ContentType mediaType) {
        this.mediaType = mediaType;
        this.dataSource = dataSource;
        this.resourceKey = resourceKey;
    }

    @Override
    public final long contentLength() {
        Long size = (Long) dataSource.metadata(resourceKey).size;
        if (size != null) {
            return size;
        }
        return -1L;
    }

    @Override
    public final ContentType contentType() {
        return mediaType;
    }

    @Override
    public final void writeTo(BufferedOutput bufferedSink) {
        try {
            InputSource source = dataSource.source(resourceKey);
            try {
                bufferedSink.writeAll(source);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseUtil.closeFinally(source, e);
                }
            }
            source.close();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

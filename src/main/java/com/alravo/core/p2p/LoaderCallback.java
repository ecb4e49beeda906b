package com.alravo.core.p2p;

/** Result of one segment download. */
public interface LoaderCallback {
    void onFailure(String segId, int statusCode, boolean abort);

    void onHeader(String contentType, long length, long total);

    /**
     * elapsedMs may be 0; SynthesizerHttpCallback then skips its speed update.
     */
    void onResponse(byte[] data, String contentType, long elapsedMs);
}

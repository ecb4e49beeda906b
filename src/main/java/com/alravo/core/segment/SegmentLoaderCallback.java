package com.alravo.core.segment;

import com.alravo.core.p2p.LoaderCallback;

import java.io.InputStream;

/** A loader callback that can also take the body as a stream while it downloads. */
public interface SegmentLoaderCallback extends LoaderCallback {
    /**
     * The body can be consumed as it downloads, without waiting for the whole byte array.
     */
    void onResponseStream(InputStream stream, String contentType, long length, SegmentStreamListener listener);
}

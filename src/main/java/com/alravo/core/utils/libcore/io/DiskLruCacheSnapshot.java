package com.alravo.core.utils.libcore.io;

import java.io.InputStream;

/** A readable copy of one entry's value. */
public final class DiskLruCacheSnapshot {
    public final String key;
    public final InputStream[] inputStreams;

    /**
     * The array is kept as passed, so every holder shares the same streams and their read
     * positions.
     */
    DiskLruCacheSnapshot(String key, InputStream[] inputStreams) {
        this.key = key;
        this.inputStreams = inputStreams;
    }
}

package com.alravo.core.utils.libcore.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes one entry's value; it becomes visible on commit. */
public final class DiskLruCacheEditor {
    private final DiskLruCache cache;
    final String key;
    final File dirtyFile;

    DiskLruCacheEditor(DiskLruCache cache, String key, File dirtyFile) {
        this.cache = cache;
        this.key = key;
        this.dirtyFile = dirtyFile;
    }

    /**
     * Each call truncates the dirty file, dropping whatever an earlier stream wrote.
     */
    public OutputStream newOutputStream() throws IOException {
        return new FileOutputStream(dirtyFile);
    }

    /**
     * The value becomes readable only after this call.
     */
    public void commit() throws IOException {
        cache.completeEdit(this);
    }
}

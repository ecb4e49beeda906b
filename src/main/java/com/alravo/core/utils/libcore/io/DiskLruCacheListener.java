package com.alravo.core.utils.libcore.io;

/** Told of each entry the disk cache evicts. */
public interface DiskLruCacheListener {
    /**
     * Called once per evicted entry, with the key it was stored under.
     */
    void onEntryRemoved(String key);
}

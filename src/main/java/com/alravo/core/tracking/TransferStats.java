package com.alravo.core.tracking;

/** KiB moved since the last report to the tracker. */
public final class TransferStats {
    /**
     * Plain ints with no synchronisation: updates from several threads need their own locking.
     */
    public int p2pUploaded;
    public int p2pDownloaded;
    public int httpDownloaded;
}

/*
 * Keeps media segments in two tiers: a SegmentMemoryCache that is always built, and a DiskLruCache
 * that is only opened when the disk limit is nonzero. put stores a segment in memory and adds its
 * length to memorySize. When the disk is open, put also serializes the segment under the MD5 hex
 * of its id, records a DiskSegmentInfo and tells the observer. get looks in memory first and, if
 * the disk is open, falls back to it and copies disk hits into memory. Disk evictions come back
 * through onEntryRemoved, which drops the info and tells the observer. clear detaches both
 * callbacks, empties both tiers and deletes the directory on a background executor.
 */
package com.alravo.core.segment;

import com.alravo.core.download.Md5Utils;
import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.utils.IoUtils;
import com.alravo.core.utils.TaskExecutor;
import com.alravo.core.utils.libcore.io.DiskLruCacheListener;
import com.alravo.core.utils.libcore.io.DiskLruCache;
import com.alravo.core.utils.libcore.io.DiskLruCacheEditor;
import com.alravo.core.utils.libcore.io.DiskLruCacheSnapshot;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import com.alravo.core.segment.DiskSegmentInfo;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

/**
 * Acts as the disk cache's listener, set in initDiskLruCache, so that disk evictions reach
 * onEntryRemoved.
 */
public final class SegmentCache implements DiskLruCacheListener {
    public SegmentMemoryCache memoryCache;
    public volatile DiskLruCache diskCache;
    public final boolean diskEnabled;
    public final File cacheDir;

    /**
     * Set on the first disk eviction; nothing in this class resets it.
     */
    public boolean diskEntryRemoved;
    /**
     * Running byte total from getBufLength of segments put or read back from disk; put compares it
     * with 35 MiB, and only clear sets it back to 0.
     */
    public final AtomicInteger memorySize = new AtomicInteger(0);

    /**
     * Keyed by the same MD5 hex key as the disk entries, so the key passed to onEntryRemoved finds
     * its info directly.
     */
    public final ConcurrentHashMap<String, DiskSegmentInfo> diskSegmentInfos = new ConcurrentHashMap<>();

    public SegmentManager.Observer observer;

    /**
     * @param memoryCacheMax limit of the memory cache
     * @param diskCacheMax limit of the disk cache, 0 disables it
     * @param cacheDir directory of the disk cache
     */
    public SegmentCache(int memoryCacheMax, long diskCacheMax, File cacheDir) {
        this.cacheDir = cacheDir;
        // Only both limits at zero is rejected; a memory limit of 0 with a nonzero disk limit
        // still builds the memory tier.
        if (memoryCacheMax == 0 && diskCacheMax == 0) {
            throw new IllegalStateException("Disable memoryCache and diskCache at the same time!");
        }
        // With diskCacheMax 0 the disk tier is never opened, and contains and get answer from
        // memory alone.
        diskEnabled = diskCacheMax != 0;
        initMemoryCache(memoryCacheMax);
        if (diskEnabled) {
            initDiskLruCache(diskCacheMax);
        }
    }

    private void initMemoryCache(int limit) {
        Logger2.info("initMemoryCache, limit is " + limit);
        if (memoryCache == null) {
            memoryCache = new SegmentMemoryCache(limit, this);
        }
    }

    private void initDiskLruCache(long limit) {
        // The cast applies to the long before the division, so a 536870912-byte heap gives 536870
        // as the version passed to open.
        int appVersion = (int) Runtime.getRuntime().maxMemory() / 1000;
        Intrinsics.checkNotNull(cacheDir);
        Logger2.info("initDiskLruCache, limit is " + limit);
        // An open cache is reused; a null journalWriter counts as closed and leads to a reopen.
        if (diskCache != null) {
            DiskLruCache cache = diskCache;
            Intrinsics.checkNotNull(cache);
            boolean closed;
            synchronized (cache) {
                closed = cache.journalWriter == null;
            }
            if (!closed) {
                return;
            }
        }
        try {
            diskCache = DiskLruCache.open(cacheDir, appVersion, limit);
            diskCache.listener = this;
        } catch (IOException e) {
            // On failure diskCache keeps its earlier value, null or closed, so every disk check
            // below fails and only memory is used.
            e.printStackTrace();
        }
    }

    public final boolean contains(String segId) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        if (diskEnabled && diskCache != null) {
            DiskLruCache cache = diskCache;
            Intrinsics.checkNotNull(cache);
            boolean closed;
            // The journalWriter check runs under the cache's own lock.
            synchronized (cache) {
                closed = cache.journalWriter == null;
            }
            if (!closed) {
                String key = Md5Utils.md5Hex(segId);
                // Disk presence is judged from diskSegmentInfos, so only entries this instance
                // wrote and that have not been evicted count.
                if (diskSegmentInfos.containsKey(key)) {
                    return true;
                }
                return memoryCache.get(segId) != null;
            }
        }
        return memoryCache.get(segId) != null;
    }

    public final SegmentBase get(String segId) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        String key = Md5Utils.md5Hex(segId);
        SegmentBase segment = null;
        boolean diskOpen = false;
        if (diskEnabled && diskCache != null) {
            DiskLruCache cache = diskCache;
            Intrinsics.checkNotNull(cache);
            synchronized (cache) {
                diskOpen = cache.journalWriter != null;
            }
        }
        //find from disk cache
        if (diskOpen) {
            // Memory is tried before disk even when the disk is open, which avoids deserializing a
            // segment that is already held.
            segment = (SegmentBase) memoryCache.get(segId);
            if (segment == null) {
                if (LogConfig.isEnabled()) {
                    Logger2.debug("getSegment " + segId + " from diskCache");
                }
                InputStream inputSteam = null;
                ObjectInputStream ois = null;
                try {
                    DiskLruCacheSnapshot snapshot = diskCache.get(key);
                    if (snapshot != null) {
                        inputSteam = snapshot.inputStreams[0];
                        ois = new ObjectInputStream(inputSteam);
                        segment = (SegmentBase) ois.readObject();
                        if (segment != null) {
                            // A disk hit is copied into memory, and its length counts toward
                            // memorySize like a fresh put.
                            memorySize.addAndGet(segment.getBufLength());
                            memoryCache.put(segId, segment);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    IoUtils.closeQuietly(ois);
                    IoUtils.closeQuietly(inputSteam);
                }
                if (segment == null) {
                    return null;
                }
                //seg found in disk cache may differ from the original seg
                if (!Intrinsics.areEqual(segment.getSegId(), segId)) {
                    Logger2.error("diskCache segId " + segment.getSegId() + " not match " + segId);
                    return null;
                }
                segment.setFromDisk(true);
            } else {
                segment.setFromDisk(false);
            }
        } else {
            if (LogConfig.isEnabled()) {
                Logger2.debug("getSegment " + segId + " from memoryCache");
            }
            segment = (SegmentBase) memoryCache.get(segId);
            if (segment != null) {
                segment.setFromDisk(false);
            }
        }
        return segment;
    }

    public final void put(String key, SegmentBase seg) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(seg, "seg");
        // A zero-length segment is neither cached nor reported to the observer.
        if (seg.getBufLength() == 0) {
            return;
        }
        if (LogConfig.isEnabled()) {
            Logger2.debug("memoryCache put segId " + key + ", currentMemorySize " + memorySize.get());
        }
        // The limit is 36700160 bytes; for example, 35000000 held plus a 2000000-byte segment
        // reaches it and drops one memory entry first.
        if (memorySize.get() + seg.getBufLength() >= 35 * 1024 * 1024) {
            int count;
            synchronized (memoryCache) {
                count = memoryCache.map.size();
            }
            Logger2.warn("trim memory seg count to " + (count - 1));
            // Exactly one entry is trimmed, however large the new segment is.
            memoryCache.trimTo(memoryCache.size() - 1);
        }
        memoryCache.put(key, seg);
        memorySize.addAndGet(seg.getBufLength());

        //disk
        if (diskEnabled && diskCache != null && !diskCache.isClosed()) {
            String diskKey = Md5Utils.md5Hex(key);
            ObjectOutputStream oos = null;
            OutputStream output = null;
            try {
                DiskLruCacheEditor editor = diskCache.edit(diskKey);
                // A null editor skips the disk write, but the memory copy and the observer call
                // still happen.
                if (editor != null) {
                    if (LogConfig.isEnabled()) {
                        Logger2.debug("diskCache save segment " + diskKey + " length " + seg.getBufLength());
                    }
                    output = editor.newOutputStream();
                    oos = new ObjectOutputStream(output);
                    oos.writeObject(seg);
                    editor.commit();
                    diskCache.flush();
                    // The info is recorded only after commit and flush succeed; an exception jumps
                    // past this line.
                    diskSegmentInfos.put(diskKey, new DiskSegmentInfo(seg.getSN(), seg.getSegId(), seg.getLevel()));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(oos);
                IoUtils.closeQuietly(output);
            }
        }
        // Copying to a local means a concurrent clear that nulls observer cannot cause a null call
        // between the check and the use.
        SegmentManager.Observer o = observer;
        if (o != null) {
            o.onSegmentAdded(seg.getSegId(), seg);
        }
    }

    /** True when the memory tier holds as many segments as it may. */
    public final boolean isFull() {
        // Compares segment counts, not bytes, against the memory tier's maxSize.
        return memoryCache.size() >= memoryCache.maxSize;
    }

    //DiskLruCache callback
    @Override
    public final void onEntryRemoved(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Logger2.info("onEntryRemoved " + key);
        if (!diskEntryRemoved) {
            diskEntryRemoved = true;
        }
        DiskSegmentInfo ln = diskSegmentInfos.get(key);
        if (ln != null) {
            // Removing the info keeps contains consistent with the disk, and the observer is told
            // only for segments this instance wrote.
            diskSegmentInfos.remove(key);
            SegmentManager.Observer o = observer;
            if (o != null) {
                o.onDiskSegmentRemoved(((Number) ln.sn).longValue(), (String) ln.segId, ((Number) ln.level).intValue());
            }
        }
    }

    public final void clear() {
        //remove listener
        observer = null;
        diskSegmentInfos.clear();
        //memory
        synchronized (memoryCache) {
            // A target size of -1 removes every memory entry.
            memoryCache.trimTo(-1);
        }
        memorySize.set(0);

        //disk
        if (diskEnabled) {
            if (diskCache != null) {
                // The listener is detached before close, so removals during or after close no
                // longer reach onEntryRemoved.
                diskCache.listener = null;
            }
            if (diskCache != null) {
                diskCache.close();
            }
            ((TaskExecutor) TaskExecutor.instance.getValue()).execute(() -> deleteCacheDir(this));
        }
    }

    public static final void deleteCacheDir(SegmentCache cache) {
        Intrinsics.checkNotNullParameter(cache, "this$0");
        try {
            //delete cache dir
            File file = cache.cacheDir;
            if (file != null) {
                // Bottom-up order deletes files before the directories that contain them, so each
                // directory is empty when its turn comes.
                FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
                Iterator<File> iterator = FilesKt.walk(file, direction).iterator();
                boolean success = true;
                while (iterator.hasNext()) {
                    File it = (File) iterator.next();
                    // A failed delete counts only if the file still exists, since another thread
                    // may already have removed it.
                    if (!it.delete() && it.exists()) {
                        success = false;
                    }
                }
            }
        } catch (Exception e) {
            // Walk and delete errors are logged with the directory path and not rethrown, because
            // this runs on the executor after clear has returned.
            Logger2.error("delete cacheDir " + (cache.cacheDir != null ? cache.cacheDir.getAbsolutePath() : null) + " failed");
        }
    }
}

package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;

public final class HttpDiskCache implements Closeable, Flushable {
    public final DiskCacheStore cache;

    public HttpDiskCache(File directory, long maxSize) {
        Checks.checkNotNullArg(directory, "directory");
        FileSystemApi fs = LocalFileSystems.SYSTEM;
        String separator = FsPath.DIRECTORY_SEPARATOR;
        FsPath path = Factories.fromFile(directory);
        Checks.checkNotNullArg(fs, "fileSystem");
        TaskScheduler taskRunner = TaskScheduler.INSTANCE;
        Checks.checkNotNullArg(taskRunner, "taskRunner");
        this.cache = new DiskCacheStore(fs, path, maxSize, taskRunner);
    }

    public final void logError(HttpRequest request) {
        Checks.checkNotNullArg(request, "request");
        DiskCacheStore cache = this.cache;
        String key = CacheKeys.forUrl(request.url);
        synchronized (cache) {
            Checks.checkNotNullArg(key, "key");
            cache.initialize();
            cache.checkNotClosed();
            DiskCacheStore.validateKey(key);
            CacheEntry entry = (CacheEntry) cache.lruEntries.get(key);
            if (entry != null) {
                cache.removeEntry(entry);
                if (cache.size <= cache.maxSize) {
                    cache.mostRecentTrimFailed = false;
                }
                return;
            }
        }
    }

    public final synchronized void recordHit() {}

    @Override
    public final void close() {
        cache.close();
    }

    @Override
    public final void flush() {
        cache.flush();
    }
}

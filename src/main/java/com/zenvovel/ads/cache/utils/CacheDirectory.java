/*
 * Locates the SDK's cache folder under the app's cache directory. It also derives a cache size
 * limit from the total size of the volume a directory lives on.
 */
package com.zenvovel.ads.cache.utils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.StatFs;

import java.io.File;


public final class CacheDirectory {
    public static final CacheDirectory INSTANCE = new CacheDirectory();
    
    private CacheDirectory() {
    }
    
    public final File getCacheFolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only builds the File; the folder is not created here.
        return new File(context.getCacheDir(), "zenvovel-cache");
    }
    
    public static long calculateCacheSize$default(CacheDirectory cacheDirectory, File file, long fallbackSize, int mask, Object marker) {
        // Bit 2 of mask marks fallbackSize as omitted. It then defaults to 10485760 bytes, the
        // same as the lower bound.
        return cacheDirectory.calculateCacheSize(file, (mask & 2) != 0 ? 10485760L : fallbackSize);
    }
    
    // Uses 1/50 of the volume size, clamped between 10 MB and 30 MB.
    public final long calculateCacheSize(File dir, long fallbackSize) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        Object runCatching2;
        try {
            final StatFs statFs = new StatFs(dir.getAbsolutePath());
            // Uses total blocks, not free ones. A 64 GiB volume gives about 1.37 GB, which the
            // clamp below cuts to 31457280 bytes.
            runCatching2 = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50;
        }
        catch (Throwable t) {
            runCatching2 = ResultKt.createFailure(t);
        }
        if (runCatching2 instanceof Result.Failure) {
            // The fallback still passes through the clamp, so a 5 MB fallback still yields
            // 10485760 bytes.
            runCatching2 = fallbackSize;
        }
        return Math.max(Math.min(((Number) runCatching2).longValue(), 31457280L), 10485760L);
    }
}

package unnamed;

import java.util.concurrent.ExecutorService;

/** The shared thread that releases audio tracks, and how many releases it has pending (DispatchTask2 kind 20). */
public final class AudioTrackReleaser {

    /**
     * This lock guards both the count and the executor. Hold it when reading or changing either
     * one.
     */
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}

package com.alravo.core.utils;

/**
 * The player's buffer as last estimated (bufferTime ms of media at startTime), used when the
 * player itself gives none.
 */
public final class BufferedPredictor {
    public static final BufferedPredictorFactory factory = new BufferedPredictorFactory();

    /**
     * The estimate starts empty at creation time.
     */
    public volatile long startTime = System.currentTimeMillis();
    public volatile long bufferTime;

    public static BufferedPredictor getInstance() {
        return (BufferedPredictor) factory.getValue();
    }

    /** Adds a delivered segment's duration to what is left of the estimate. */
    public synchronized void addSegment(long durationMs) {
        long now = System.currentTimeMillis();
        // What is left shrinks by the elapsed time, never below 0. E.g. 8000 ms buffered, 3000 ms
        // elapsed and a 4000 ms segment give 9000 ms.
        bufferTime = Math.max(0, bufferTime - (now - startTime)) + durationMs;
        startTime = now;
    }
}

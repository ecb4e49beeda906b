package com.alravo.core.p2p;

/** Shared measure of the HTTP speed, in bytes per millisecond, that peers are compared with. */
public final class Coordinator {
    /**
     * Volatile because HTTP callbacks write it and other threads read it. It stays 0 until the
     * first measurement.
     */
    public volatile long httpSpeed;
}

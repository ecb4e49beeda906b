package com.alravo.core.logger;

/**
 * The SDK's log switch: debug lines are written only while it is on (set from the config).
 */
public final class LogConfig {
    /**
     * Volatile, so a switch made on one thread is seen by loggers on other threads.
     */
    private static volatile boolean enabled;

    private LogConfig() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * isDebug and isDebugEnabled read the same switch as isEnabled.
     */
    public static boolean isDebug() {
        return enabled;
    }

    public static boolean isDebugEnabled() {
        return enabled;
    }
}

package com.alravo.core.logger;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * The SDK's log, written through android.util.Log under one tag.
 */
public final class Logger2 {
    public static final String TAG = "AlraVo";

    /** Writes JSON (an object, or its text) pretty-printed at debug level. */
    public static final class Printer {
        public void json(Object json) {
            // Parsing and pretty-printing are skipped entirely while logging is off.
            if (!LogConfig.isEnabled()) {
                return;
            }
            try {
                // A String is parsed as JSON text; any other object is handed to Gson as it is.
                Object tree = json instanceof String ? JsonParser.parseString((String) json) : json;
                Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(tree));
            } catch (RuntimeException e) {
                // Text that is not valid JSON is logged raw rather than dropped.
                Log.d(TAG, String.valueOf(json));
            }
        }
    }

    public static final Printer printer = new Printer();

    private Logger2() {
    }

    public static void debug(String msg) {
        if (LogConfig.isEnabled()) {
            Log.d(TAG, msg);
        }
    }

    /**
     * info, warn and error ignore the log switch; only debug output depends on it.
     */
    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}

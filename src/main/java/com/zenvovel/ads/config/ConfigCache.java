/*
 * Keeps the last fetched Config as JSON in the shared preferences file, next to the wall-clock
 * time it was saved, and treats it as stale two hours after that. saveConfig writes both keys in
 * one editor batch. loadConfig checks expiry first and then parses, returning null for a stale,
 * missing or unreadable config. Errors from the preferences store are caught and logged instead of
 * thrown.
 */
package com.zenvovel.ads.config;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;

import com.zenvovel.ads.ZenvovelLog;
import com.zenvovel.ads.common.PreferencesHelper;
import com.zenvovel.ads.config.models.Config;
import com.zenvovel.ads.internal.extensions.PreferenceExtensionsKt;
import com.zenvovel.ads.utils.JsonParser;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.TimeUnit;


public final class ConfigCache {
    
    /**
     * Companion only exposes the TTL through TtlHolder.getTtl and holds no state of its own.
     */
    public static final TtlHolder Companion = new TtlHolder(null);
    
    /**
     * Computed once per process on first use; TimeUnit.HOURS.toMillis(2) gives 7200000 ms.
     */
    private static final Lazy defaultTtl = LazyKt.lazy(() -> getCacheTtl());
    
    private final Context context;
    
    private final Lazy preferencesLazy;
    
    public ConfigCache(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The preferences file is opened on first access, not in the constructor.
        this.preferencesLazy = LazyKt.lazy(() -> getPreferences(this));
    }
    
    private static final SharedPreferences loadPreferences(final ConfigCache cache) {
        return PreferencesHelper.INSTANCE.getPreferences(cache.context);
    }
    
    public static SharedPreferences getPreferences(final ConfigCache cache) {
        return loadPreferences(cache);
    }
    
    public static Unit writeConfigToEditor(final Config config, final SharedPreferences.Editor editor) {
        return writeConfig(config, editor);
    }
    
    private final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferencesLazy.getValue();
    }
    
    // A config that cannot be parsed is treated as missing.
    private final Object readConfigFromCache() {
        Object result;
        try {
            final SharedPreferences preferences = this.getPreferences();
            Object config = null;
            try {
                final String json = preferences.getString("config", null);
                if (json != null) {
                    final JsonParser instance = JsonParser.INSTANCE;
                    final Type type = new ConfigTypeToken().getType();
                    Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                    config = instance.fromJson(json, type);
                }
            }
            catch (Throwable t) {
                // Parse errors are dropped, so they are never logged and the caller just sees
                // null.
            }
            result = (Config) config;
        }
        catch (Throwable t2) {
            // Reached when getting the preferences throws, since parse errors are already
            // swallowed by the inner block.
            result = ResultKt.createFailure(t2);
        }
        return result;
    }
    
    public static long getCacheTtl() {
        return computeDefaultTtl();
    }
    
    public final long getSavedTime() {
        // Returns 0 when nothing was ever saved, which makes isExpired true for any current clock
        // time.
        return this.getPreferences().getLong("configTime", 0L);
    }
    
    public static final Lazy getDefaultTtl() {
        return ConfigCache.defaultTtl;
    }
    
    public final Config loadConfig(boolean ignoreExpiry) {
        // With ignoreExpiry true, a config past its TTL is still returned. The expiry check never
        // removes the stored JSON.
        if (!ignoreExpiry && this.isExpired()) {
            return null;
        }
        final Object result = this.readConfigFromCache();
        final Throwable e = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (e != null) {
            ZenvovelLog.INSTANCE.e("Failed to load config from cache", e);
        }
        // Returns null both for a failure and for a missing or unparseable config.
        return (Config) (!(result instanceof Result.Failure) ? result : null);
    }
    
    public final boolean isExpired() {
        // Example: if the config was saved at 1000000 ms with a TTL of 7200000, then at 8199999
        // the gap is 7199999 and it is still fresh, but at 8200000 it is expired. A clock set
        // backwards gives a negative gap and keeps the config fresh.
        return System.currentTimeMillis() - this.getSavedTime() >= TtlHolder.getTtl(ConfigCache.Companion);
    }
    
    public final boolean saveConfig(final Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // The lambda runs against the editor opened in applyEdit, so config and configTime are
        // applied together.
        final Object o = this.applyEdit(editor -> writeConfigToEditor(config, (SharedPreferences.Editor) editor));
        final Throwable e = o instanceof Result.Failure ? ((Result.Failure) o).exception : null;
        if (e != null) {
            ZenvovelLog.INSTANCE.e("Failed to save config to cache", e);
        }
        // A result of true means the edit was queued with apply. The disk write happens later, and
        // its outcome is not reported here.
        return !(o instanceof Result.Failure);
    }
    
    private static final Unit writeConfig(final Config config, final SharedPreferences.Editor editor) {
        Intrinsics.checkNotNullParameter(editor, "$this$edit");
        PreferenceExtensionsKt.putObject(editor, "config", config);
        // Wall-clock time; isExpired compares it with System.currentTimeMillis(), so both must share the same
        // epoch milliseconds.
        editor.putLong("configTime", new Date().getTime());
        return Unit.INSTANCE;
    }
    
    /**
     * Exceptions from opening the editor, from transform or from apply are returned as a Result
     * failure rather than thrown.
     */
    private final Object applyEdit(Function1 transform) {
        try {
            final SharedPreferences.Editor editor = this.getPreferences().edit();
            transform.invoke(editor);
            editor.apply();
            return Unit.INSTANCE;
        }
        catch (Throwable t) {
            return ResultKt.createFailure(t);
        }
    }
    
    private static final long computeDefaultTtl() {
        return TimeUnit.HOURS.toMillis(2L);
    }
    
    /**
     * Reads the TTL from the lazy defaultTtl each time it is asked.
     */
    public static final class TtlHolder
    {
        public TtlHolder(DefaultConstructorMarker marker) {
            this();
        }
        
        public static final long getTtl(final TtlHolder ttlHolder) {
            return ttlHolder.readTtlMillis();
        }
        
        private TtlHolder() {
        }
        
        private final long readTtlMillis() {
            return ((Number) ConfigCache.getDefaultTtl().getValue()).longValue();
        }
    }
}

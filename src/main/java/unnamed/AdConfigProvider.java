/*
 * Holds process-wide static state and lazily builds one shared wyj instance the first time
 * getConfig runs, passing 10000 ms to each of three builder calls before the final px call.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.component.gfp.px.wyj;

import java.util.concurrent.TimeUnit;

public abstract class AdConfigProvider {
    /**
     * Null until getConfig first runs; after that, every call returns this same cached object.
     */
    public static wyj config;
    public static boolean initialized;
    public static int logLevel = 1;
    public static Context appContext;
    public static String sdkTag;

    public static wyj getConfig() {
        if (config == null) {
            wyj.px px = new wyj.px("v_config");
            TimeUnit unit = TimeUnit.MILLISECONDS;
            config = px.px(10000L, unit)
                       .gfp(10000L, unit)
                       .txu(10000L, unit)
                       .px();
        }
        return config;
    }
}

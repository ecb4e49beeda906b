// Stand-in for Remote Config's parameter reader (Remote Config gets stand-ins in this project).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

public class ConfigGetParameterHandler {

    /** Tells a listener which values a parameter was read from. */
    public static void a(BiConsumer listener, String key, ConfigContainer container) {
        listener.accept(key, container);
    }
}

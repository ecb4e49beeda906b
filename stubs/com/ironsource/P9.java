// Stand-in for the IronSource/LevelPlay ads SDK's init notifier (not served by any registry).
package com.ironsource;

import com.unity3d.ironsourceads.InitListener;

public class P9 {

    public static void b(InitListener listener) {
        listener.onInitSuccess();
    }

    public static void c(ne sdk, InitListener listener) {
        listener.onInitSuccess();
    }
}

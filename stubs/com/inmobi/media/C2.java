// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

import android.view.ViewGroup;

public class C2 {

    public ViewGroup container;

    public static void a(C2 unit, ViewGroup container, ag ad) {
        unit.container = container;
    }
}

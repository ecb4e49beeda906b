// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

import unnamed.AdEventListener;

public class Ib {

    public static void a(AdEventListener listener, Hb event) {
        listener.onAdEvent(String.valueOf(event));
    }
}

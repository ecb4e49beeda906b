// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

public class K6 {

    public h2 last;

    public static void a(K6 unit, h2 value) {
        unit.last = value;
    }
}

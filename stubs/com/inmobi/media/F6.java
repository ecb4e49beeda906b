// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

public class F6 {

    public m9 last;

    public static void a(F6 unit, m9 value) {
        unit.last = value;
    }
}

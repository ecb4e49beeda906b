// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

public class N7 {

    public static void a(f2 unit, N7 value) {
        unit.last = value;
    }
}

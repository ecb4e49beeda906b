// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

public class N9 {

    public static void a(a9 unit, d9 value) {
        unit.last = value;
    }
}

// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

public class Sa {

    public String lastValue;

    public static void a(Sa unit, String value) {
        unit.lastValue = value;
    }
}
